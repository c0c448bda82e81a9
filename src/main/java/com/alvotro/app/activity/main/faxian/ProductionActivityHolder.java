package com.alvotro.app.activity.main.faxian;

// Registered as the "backlogin" JavaScript object; exposes no methods to the page.
public class ProductionActivityHolder {
    final ProductionIntruductionActivity activity;
    public ProductionActivityHolder(ProductionIntruductionActivity productionActivity) {
        this.activity = productionActivity;
    }



}
