/*
 * Models a list response as a return code plus a list of page blocks, each block carrying paging
 * numbers and a list of row objects. The nesting runs CreditList to ReturnDataBean to RowsBean, so
 * a caller reaches a row through getReturnData(), then getRows() on a block, then that row's
 * getters. None of the three classes implements Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.alvotro.app.entity;

import java.util.List;

public class CreditList {
	
	private String returnCode;
	/**
	 * Null until set, so a caller must check for null before iterating; the list is stored and
	 * returned by reference, so edits made through the getter change this object's data.
	 */
	private List<ReturnDataBean> returnData;
	public String getReturnCode() {
		return returnCode;
	}
	public List<ReturnDataBean> getReturnData() {
		return returnData;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setReturnData(List<ReturnDataBean> returnData) {
		this.returnData = returnData;
	}

	/**
	 * Declared static, so a mapper or caller can create a block with new
	 * CreditList.ReturnDataBean() without any outer CreditList instance.
	 */
	public static class ReturnDataBean {
		
		/**
		 * The paging fields are int primitives, so a block that never had them set reports 0
		 * rather than null, and an unset currentPage cannot be told apart from a real 0.
		 */
		private int currentPage;
		private int pageCount;
		private List<RowsBean> rows;
		private int total;
		public int getCurrentPage() {
			return currentPage;
		}
		public int getPageCount() {
			return pageCount;
		}
		public List<RowsBean> getRows() {
			return rows;
		}
		public int getTotal() {
			return total;
		}
		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}
		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}
		public void setRows(List<RowsBean> rows) {
			this.rows = rows;
		}
		public void setTotal(int total) {
			this.total = total;
		}

		public static class RowsBean {
			
			private String amount;
			private String apr;
			private String date;
			private String hasInvest;
			/**
			 * id, loanSchedule and status are ints while the rest of the row is text, so these
			 * three read as 0 when unset and cannot hold a value outside int range.
			 */
			private int id;
			private int loanSchedule;
			private String repaymentType;
			private String repaymentTypeName;
			private String residualAmount;
			private int status;
			private String statusName;
			private String title;
			private String userid;
			public String getAmount() {
				return amount;
			}
			public String getApr() {
				return apr;
			}
			public String getDate() {
				return date;
			}
			public String getHasInvest() {
				return hasInvest;
			}
			public int getId() {
				return id;
			}
			public int getLoanSchedule() {
				return loanSchedule;
			}
			public String getRepaymentType() {
				return repaymentType;
			}
			public String getRepaymentTypeName() {
				return repaymentTypeName;
			}
			public String getResidualAmount() {
				return residualAmount;
			}
			public int getStatus() {
				return status;
			}
			public String getStatusName() {
				return statusName;
			}
			public String getTitle() {
				return title;
			}
			public String getUserid() {
				return userid;
			}
			public void setAmount(String amount) {
				this.amount = amount;
			}
			public void setApr(String apr) {
				this.apr = apr;
			}
			public void setDate(String date) {
				this.date = date;
			}
			public void setHasInvest(String hasInvest) {
				this.hasInvest = hasInvest;
			}
			public void setId(int id) {
				this.id = id;
			}
			public void setLoanSchedule(int loanSchedule) {
				this.loanSchedule = loanSchedule;
			}
			public void setRepaymentType(String repaymentType) {
				this.repaymentType = repaymentType;
			}
			public void setRepaymentTypeName(String repaymentTypeName) {
				this.repaymentTypeName = repaymentTypeName;
			}
			public void setResidualAmount(String residualAmount) {
				this.residualAmount = residualAmount;
			}
			public void setStatus(int status) {
				this.status = status;
			}
			public void setStatusName(String statusName) {
				this.statusName = statusName;
			}
			public void setTitle(String title) {
				this.title = title;
			}
			public void setUserid(String userid) {
				this.userid = userid;
			}
			
		}
		
	}
	
}
