/*
 * Pairs a return code string with one page-data holder.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class NewQuerySysMailsBean implements Serializable {
    private String returnCode;
    private NewQuerySysMailsBean$ReturnDataBean returnData;
}
