/*
 * Holds seven product values, six as text and one int. They are set either one at a time through
 * setters or all together through the seven-argument constructor, and no method derives or checks
 * any of them.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Product implements Serializable{

	  private String productName;
	  private String productType;//（月息/季息/完息）
	  /**
	   * productbfb is the only int, so when unset it is 0 rather than null; the no-argument
	   * constructor leaves it at 0.
	   */
	  private int productbfb;//加载完成的百分比
	  private String productje;//最高投资金额
	  private String productjj;//已计划金额
	  private String productlv;//利率
	  private String productqx;//期限

	  public Product() {
	  }

	/**
	 * Arguments run productName, productjj, productType, productlv, productje, productqx,
	 * productbfb, an order unlike the field declarations. The six String parameters are
	 * positional, so swapping two still compiles and quietly stores each value in the wrong field.
	 */
	public Product(String productName, String productjj, String productType, String productlv, String productje, String productqx, int productbfb) {
		this.productName = productName;
		this.productjj = productjj;
		this.productType = productType;
		this.productlv = productlv;
		this.productje = productje;
		this.productqx = productqx;
		this.productbfb = productbfb;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductType() {
		return productType;
	}
	public int getProductbfb() {
		return productbfb;
	}
	public String getProductje() {
		return productje;
	}
	public String getProductjj() {
		return productjj;
	}
	public String getProductlv() {
		return productlv;
	}
	public String getProductqx() {
		return productqx;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setProductbfb(int productbfb) {
		this.productbfb = productbfb;
	}
	public void setProductje(String productje) {
		this.productje = productje;
	}
	public void setProductjj(String productjj) {
		this.productjj = productjj;
	}
	public void setProductlv(String productlv) {
		this.productlv = productlv;
	}
	public void setProductqx(String productqx) {
		this.productqx = productqx;
	}
}
