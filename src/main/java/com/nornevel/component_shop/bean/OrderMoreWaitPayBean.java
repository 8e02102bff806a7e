/*
 * Models a nested tree. One DeliveryInfoEntity at the root holds receiver, mobile, address and
 * time strings plus a list of OrderListEntity. Each OrderListEntity holds one order's fields plus
 * a list of ProListEntity, and each ProListEntity holds item fields and may hold a BottomData.
 * Data goes in only through setters and comes out through getters, with no validation, no copying
 * and no link from a child back to its parent. The isHeader and isBottom flags on orders and items
 * are plain booleans that default to false; nothing in these classes derives them, so callers must
 * set them. BottomData repeats most order-level fields, so a ProListEntity can carry its order's
 * details by itself.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/**
 * 待付款多商户Bean
 */
public class OrderMoreWaitPayBean {


    /**
     * This is the outer class's only field. It stays null until setDeliveryInfo is called, so
     * getDeliveryInfo returns null on a fresh instance.
     */
    private DeliveryInfoEntity deliveryInfo;

    public void setDeliveryInfo(DeliveryInfoEntity deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public DeliveryInfoEntity getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * Stores receiver, mobile, address and time once for all of its orders. Each order in
     * orderList shares these four values instead of carrying its own copy.
     */
    public static class DeliveryInfoEntity {
        /**
         * receiver :
         * mobile :
         * address :
         * time :
         * orderList : [{"isHeader":"布尔值","isBottom":"布尔值","shopid":"店铺ID","Id":"订单ID","order_sn":"订单号","pay_state":"付款状态","order_state":"订单状态","cs_statue":"售后状态","freight":"运费","payamount":"付款总额","message":"买家留言","servicetime":"配送时间","invoicetype":"发票抬头","order_time":"订单创建时间","user":"买家用户名","name":"店铺名称","branduser":"联系用户名","brandtel":"联系电话","proList":[{"isHeader":"布尔值","isBottom":"布尔值","gid":"商品ID","productname":"商品名","attrname":"规格名","count":"数量","price":"单价","units":"单位","pic":"商品图片"}]}]
         */

        private String receiver;
        private String mobile;
        private String address;
        private String time;
        /**
         * Holds every order under this delivery info. It stays null until setOrderList is called,
         * and nothing here checks for duplicate or null entries.
         */
        private List<OrderListEntity> orderList;

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        /**
         * Hands back the stored list itself, not a copy, so changes made through it are seen by
         * every later reader.
         */
        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        /**
         * Represents one order inside the delivery info: its own ids, states and contact fields,
         * the isHeader/isBottom flags and its item list. It also has invoicetopic and brandpic,
         * which the sample in the following comment leaves out.
         */
        public static class OrderListEntity {
            /**
             * isHeader : 布尔值
             * isBottom : 布尔值
             * shopid : 店铺ID
             * Id : 订单ID
             * order_sn : 订单号
             * pay_state : 付款状态
             * order_state : 订单状态
             * cs_statue : 售后状态
             * freight : 运费
             * payamount : 付款总额
             * message : 买家留言
             * servicetime : 配送时间
             * invoicetype : 发票抬头
             * order_time : 订单创建时间
             * user : 买家用户名
             * name : 店铺名称
             * branduser : 联系用户名
             * brandtel : 联系电话
             * proList : [{"isHeader":"布尔值","isBottom":"布尔值","gid":"商品ID","productname":"商品名","attrname":"规格名","count":"数量","price":"单价","units":"单位","pic":"商品图片"}]
             */

            private boolean isHeader;
            private boolean isBottom;
            private String shopid;
            /**
             * The capital-I Id appears again here: field binding sees Id, while bean-property
             * binding sees id.
             */
            private String Id;
            private String order_sn;
            private String pay_state;
            private String order_state;
            private String cs_statue;
            private String freight;
            private String payamount;
            private String message;
            private String servicetime;
            private String invoicetype;
            private String order_time;
            private String user;
            private String name;
            private String branduser;
            private String brandtel;
            /**
             * invoicetopic and brandpic are not in the sample listing above, so data shaped only
             * like that sample leaves both null.
             */
            private String invoicetopic;
            private String brandpic;
            /**
             * The item entries for this order stay null until setProList is called; there is no
             * empty-list default.
             */
            private List<ProListEntity> proList;

            public String getBrandpic() {
                return brandpic;
            }

            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }

            public String getInvoicetopic() {
                return invoicetopic;
            }

            public void setInvoicetopic(String invoicetopic) {
                this.invoicetopic = invoicetopic;
            }

            /**
             * The getter is isHeader() and the setter is setHeader(), so by bean naming the
             * property is header. The field and the sample key are both isHeader, so binding by
             * property and binding by field look for different keys.
             */
            public boolean isHeader() {
                return isHeader;
            }

            public void setHeader(boolean header) {
                isHeader = header;
            }

            public boolean isBottom() {
                return isBottom;
            }

            /**
             * Follows the same pattern as setHeader: the property is bottom, while the field is
             * isBottom.
             */
            public void setBottom(boolean bottom) {
                isBottom = bottom;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPay_state(String pay_state) {
                this.pay_state = pay_state;
            }

            public void setOrder_state(String order_state) {
                this.order_state = order_state;
            }

            public void setCs_statue(String cs_statue) {
                this.cs_statue = cs_statue;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setPayamount(String payamount) {
                this.payamount = payamount;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setServicetime(String servicetime) {
                this.servicetime = servicetime;
            }

            public void setInvoicetype(String invoicetype) {
                this.invoicetype = invoicetype;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBranduser(String branduser) {
                this.branduser = branduser;
            }

            public void setBrandtel(String brandtel) {
                this.brandtel = brandtel;
            }

            public void setProList(List<ProListEntity> proList) {
                this.proList = proList;
            }

            public String getShopid() {
                return shopid;
            }

            public String getId() {
                return Id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getOrder_state() {
                return order_state;
            }

            public String getCs_statue() {
                return cs_statue;
            }

            public String getFreight() {
                return freight;
            }

            public String getPayamount() {
                return payamount;
            }

            public String getMessage() {
                return message;
            }

            public String getServicetime() {
                return servicetime;
            }

            public String getInvoicetype() {
                return invoicetype;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getUser() {
                return user;
            }

            public String getName() {
                return name;
            }

            public String getBranduser() {
                return branduser;
            }

            public String getBrandtel() {
                return brandtel;
            }

            public List<ProListEntity> getProList() {
                return proList;
            }

            /**
             * Represents one entry under an order. It combines item fields (gid, productname,
             * attrname, count, price, units, pic, prounit) with extra text fields (topic, bid,
             * homeName, homePic, phone, mobile) and an optional BottomData. The same type can
             * therefore describe an item or carry its order's details. Whoever fills it decides
             * which fields matter; nothing here enforces any combination.
             */
            public static class ProListEntity {

                public BottomData getData() {
                    return data;
                }

                public void setData(BottomData data) {
                    this.data = data;
                }

                /**
                 * Holds an optional copy of order-level fields. It stays null unless setData is
                 * called, so readers must null-check it before use.
                 */
                private BottomData data;


                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                /**
                 * Holds text with no link to any other field here; it is null until set.
                 */
                private String topic;
                /**
                 * isHeader : 布尔值
                 * isBottom : 布尔值
                 * gid : 商品ID
                 * productname : 商品名
                 * attrname : 规格名
                 * count : 数量
                 * price : 单价
                 * units : 单位
                 * pic : 商品图片
                 */

                private boolean isHeader;
                /**
                 * isHeader and isBottom start as false, and setHeader/setBottom are the only way
                 * to change them.
                 */
                private boolean isBottom;
                private String gid;
                private String productname;
                private String attrname;
                private String count;
                private String price;
                private String units;
                /**
                 * bid, homeName, homePic, phone, mobile and prounit have no entry in the sample
                 * comment above. They stay null unless set directly.
                 */
                private String bid;

                public String getHomeName() {
                    return homeName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public String getBid() {
                    return bid;
                }

                public void setBid(String bid) {
                    this.bid = bid;
                }

                private String homeName;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                private String homePic;
                private String phone;

                public String getHomePic() {
                    return homePic;
                }

                public void setHomePic(String homePic) {
                    this.homePic = homePic;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                /**
                 * This is kept separate from phone, and nothing keeps the two in step. BottomData
                 * also holds a mobile of its own.
                 */
                private String mobile;

                public String getProunit() {
                    return prounit;
                }

                public void setProunit(String prounit) {
                    this.prounit = prounit;
                }

                private String prounit;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                private String pic;

                public boolean isHeader() {
                    return isHeader;
                }

                /**
                 * The parameter isHeader shadows the field, so this.isHeader is needed to assign
                 * the field rather than the parameter to itself.
                 */
                public void setHeader(boolean isHeader) {
                    this.isHeader = isHeader;
                }

                public boolean isBottom() {
                    return isBottom;
                }

                public void setBottom(boolean bottom) {
                    isBottom = bottom;
                }

                public void setGid(String gid) {
                    this.gid = gid;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public void setAttrname(String attrname) {
                    this.attrname = attrname;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setUnits(String units) {
                    this.units = units;
                }

                public String getGid() {
                    return gid;
                }

                public String getProductname() {
                    return productname;
                }

                public String getAttrname() {
                    return attrname;
                }

                public String getCount() {
                    return count;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnits() {
                    return units;
                }

                /**
                 * Repeats OrderListEntity's fields except isHeader, isBottom, brandpic and
                 * proList, and adds mobile. Nothing copies values between the two types. Whoever
                 * builds a BottomData must fill it from the order and refresh it if the order
                 * changes.
                 */
                public static class BottomData {
                    private String shopid;
                    private String Id;
                    private String order_sn;
                    private String pay_state;
                    private String order_state;
                    private String cs_statue;
                    private String freight;
                    private String payamount;
                    private String message;
                    private String servicetime;
                    private String invoicetype;
                    private String order_time;
                    private String user;
                    private String name;
                    private String branduser;
                    private String brandtel;
                    private String invoicetopic;
                    /**
                     * This field has no counterpart on OrderListEntity. The nearest fields,
                     * DeliveryInfoEntity.mobile and ProListEntity.mobile, are not linked to it.
                     */
                    private String mobile;

                    public String getMobile() {
                        return mobile;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }

                    public String getInvoicetopic() {
                        return invoicetopic;
                    }

                    public void setInvoicetopic(String invoicetopic) {
                        this.invoicetopic = invoicetopic;
                    }

                    public String getShopid() {
                        return shopid;
                    }

                    public void setShopid(String shopid) {
                        this.shopid = shopid;
                    }

                    public String getId() {
                        return Id;
                    }

                    /**
                     * The parameter id differs from the field Id only in case, so the bare
                     * assignment reaches the field without this.
                     */
                    public void setId(String id) {
                        Id = id;
                    }

                    public String getOrder_sn() {
                        return order_sn;
                    }

                    public void setOrder_sn(String order_sn) {
                        this.order_sn = order_sn;
                    }

                    public String getPay_state() {
                        return pay_state;
                    }

                    public void setPay_state(String pay_state) {
                        this.pay_state = pay_state;
                    }

                    public String getOrder_state() {
                        return order_state;
                    }

                    public void setOrder_state(String order_state) {
                        this.order_state = order_state;
                    }

                    public String getCs_statue() {
                        return cs_statue;
                    }

                    public void setCs_statue(String cs_statue) {
                        this.cs_statue = cs_statue;
                    }

                    public String getFreight() {
                        return freight;
                    }

                    public void setFreight(String freight) {
                        this.freight = freight;
                    }

                    public String getPayamount() {
                        return payamount;
                    }

                    public void setPayamount(String payamount) {
                        this.payamount = payamount;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }

                    public String getServicetime() {
                        return servicetime;
                    }

                    public void setServicetime(String servicetime) {
                        this.servicetime = servicetime;
                    }

                    public String getInvoicetype() {
                        return invoicetype;
                    }

                    public void setInvoicetype(String invoicetype) {
                        this.invoicetype = invoicetype;
                    }

                    public String getOrder_time() {
                        return order_time;
                    }

                    public void setOrder_time(String order_time) {
                        this.order_time = order_time;
                    }

                    public String getUser() {
                        return user;
                    }

                    public void setUser(String user) {
                        this.user = user;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getBranduser() {
                        return branduser;
                    }

                    public void setBranduser(String branduser) {
                        this.branduser = branduser;
                    }

                    public String getBrandtel() {
                        return brandtel;
                    }

                    public void setBrandtel(String brandtel) {
                        this.brandtel = brandtel;
                    }
                }
            }
        }
    }
}
