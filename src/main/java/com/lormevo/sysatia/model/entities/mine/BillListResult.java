/*
 * Response whose data is a page of BillItem entries and stays null unless the response fills it.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 账单列表
 */
public class BillListResult extends BaseResponseBody {

    private List<BillItem> data;

    public List<BillItem> getData() {
        return data;
    }
}
