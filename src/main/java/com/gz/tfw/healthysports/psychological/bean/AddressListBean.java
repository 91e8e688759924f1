/*
 * Response wrapper whose data holds the list of delivery addresses, one AddressListData each.
 */
package com.gz.tfw.healthysports.psychological.bean;

import java.util.List;

public class AddressListBean {

    private List<AddressListData> data;

    public List<AddressListData> getData() { return data; }

    public void setData(List<AddressListData> data) { this.data = data; }
}
