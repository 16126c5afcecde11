/*
 * Holds a query outcome as a mutable bean: a list of rows, each a map from column name to value,
 * plus a success flag and an integer error code.
 */
package com.brareto.spring.web.util;

import java.util.List;
import java.util.Map;

public class ServiceResult {
    private List<Map<String, Object>> data;
    private boolean success;
    /**
     * Stays 0 until setErrorCode is called, as does success stay false.
     */
    private int errorCode;

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
