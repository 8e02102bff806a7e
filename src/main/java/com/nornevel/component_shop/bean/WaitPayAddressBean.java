package com.nornevel.component_shop.bean;

/** The order's receiver, phone and address, shown above its items. */
public class WaitPayAddressBean extends OrderMoreWaitPayBean.DeliveryInfoEntity {
}
