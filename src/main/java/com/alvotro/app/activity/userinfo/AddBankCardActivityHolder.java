/*
 * Keeps only a final reference to the AddBankCardActivity passed to its constructor.
 */
package com.alvotro.app.activity.userinfo;

 class AddBankCardActivityHolder {
    final AddBankCardActivity activity;

    AddBankCardActivityHolder(AddBankCardActivity activity) {
        this.activity = activity;
    }
}
