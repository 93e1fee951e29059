/*
 * Holds a payment list response as plain data classes shaped for Gson, which maps JSON keys onto
 * these fields by reflection. PaymentListResult extends BaseResponseBody and carries two separate
 * lists: "data" of DataBean rows and "ItemList" of PaymentItem rows. A PaymentItem nests a repair
 * order with its parts, two account shapes, a task order with its own member, and a request whose
 * fund entries carry yet another member shape. Every getter returns its field and every setter
 * stores its argument, so no method here checks or derives one field from another.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response object. It has only the implicit no-arg constructor, so Gson can create it
 * and then write fields directly. A list whose key is absent from the JSON stays null rather than
 * empty, so callers must null-check before iterating.
 */
public class PaymentListResult extends BaseResponseBody implements Serializable {

    /**
     * Filled from the JSON key "data". Gson builds an ArrayList for a List field and keeps the
     * JSON order of entries. Its rows use the flatter DataBean shape, which has a text realPrice
     * and an int payStatus.
     */
    private List<DataBean> data;
    private List<PaymentItem> ItemList;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<PaymentItem> getItemList() {
        return ItemList;
    }

    /**
     * The parameter is spelled itemList and the field ItemList, so this assignment reaches the
     * field without "this.". A parameter renamed to ItemList would shadow the field and make this
     * line assign the parameter to itself.
     */
    public void setItemList(List<PaymentItem> itemList) {
        ItemList = itemList;
    }

    /**
     * One row of ItemList. It combines flat payment fields (ids, amounts, method, status, times,
     * description) with up to five nested objects: member, user, taskorder, request and
     * repairorder. Any nested object missing from the JSON stays null, so a row can carry only
     * some of them.
     */
    public static class PaymentItem implements Serializable{

        /**
         * Typed Object, so Gson stores whatever JSON shape arrives here: a map for an object, a
         * list for an array, a String, a Double for a number, a Boolean, or null. Callers must
         * check the runtime type before casting.
         */
        private Object coupon;

        private String f_id;
        /**
         * planName and planId also appear on DataBean. The two row types are filled from different
         * lists and are not linked by anything here.
         */
        private String planName;
        private String planId;
        private String f_creatoruid;
        /**
         * Same runtime-type rule as coupon. A numeric id arrives as a Double, so a JSON value of
         * 12 reads back as 12.0.
         */
        private Object f_couid;
        private String f_itemid;
        /**
         * Primitive int: if the key is absent or its value is JSON null, Gson leaves the default
         * 0. A stored 0 therefore cannot be told apart from a missing value. The same holds for
         * every int and double field in these classes.
         */
        private int f_category;
        /**
         * Gson writes this double field directly, so a JSON amount like 12.5 is kept whole. Java
         * code, however, must choose between setMoney and setF_money to set it.
         */
        private double money;
        private double f_realmoney;
        private int f_method;
        /**
         * Kept apart from the String payStatus below. The two come from different JSON keys, and
         * no setter updates one from the other, so setting one leaves the other unchanged.
         */
        private int payStatusNum;
        private String f_description;
        /**
         * The creation, pay and end times are kept as raw text. No parsing or format check happens
         * here, so any date handling is left to the caller.
         */
        private String f_creatortime;
        private String f_paytime;
        private String f_endtime;
        /**
         * Null when the JSON row has no member object. The same applies to user, taskorder and
         * request, so each must be checked before its fields are read.
         */
        private MemberBean member;
        private UserBean user;
        private TaskorderBean taskorder;
        private RequestBean request;

        private String payStatus;

        private String imgURL;


        /**
         * Nested repair order with its own parts list. It stays null when the row carries no
         * repair order.
         */
        private RepairorderBean repairorder;


        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public RepairorderBean getRepairorder() {
            return repairorder;
        }

        public void setRepairorder(RepairorderBean repairorder) {
            this.repairorder = repairorder;
        }

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getF_creatoruid() {
            return f_creatoruid;
        }

        public void setF_creatoruid(String f_creatoruid) {
            this.f_creatoruid = f_creatoruid;
        }

        public Object getF_couid() {
            return f_couid;
        }

        public void setF_couid(Object f_couid) {
            this.f_couid = f_couid;
        }

        public String getF_itemid() {
            return f_itemid;
        }

        public void setF_itemid(String f_itemid) {
            this.f_itemid = f_itemid;
        }

        public int getF_category() {
            return f_category;
        }

        public void setF_category(int f_category) {
            this.f_category = f_category;
        }

        public double getMoney() {
            return money;
        }

        /**
         * Stores an int widened to double, so setMoney(12) leaves money at 12.0. A fractional
         * amount cannot pass through here; setF_money(double) writes the same field and accepts
         * one.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public double getF_realmoney() {
            return f_realmoney;
        }

        /**
         * Overloaded with setF_realmoney(double) further down. Java picks the overload by argument
         * type: an int such as 9 binds here and stores 9.0, while 9.5 or a double variable binds
         * to the other. Both write f_realmoney.
         */
        public void setF_realmoney(int f_realmoney) {
            this.f_realmoney = f_realmoney;
        }

        public int getF_method() {
            return f_method;
        }

        public void setF_method(int f_method) {
            this.f_method = f_method;
        }


        public int getPayStatusNum() {
            return payStatusNum;
        }

        public void setPayStatusNum(int payStatusNum) {
            this.payStatusNum = payStatusNum;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(String f_creatortime) {
            this.f_creatortime = f_creatortime;
        }

        public String getF_paytime() {
            return f_paytime;
        }

        public void setF_paytime(String f_paytime) {
            this.f_paytime = f_paytime;
        }

        public String getF_endtime() {
            return f_endtime;
        }

        public void setF_endtime(String f_endtime) {
            this.f_endtime = f_endtime;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public TaskorderBean getTaskorder() {
            return taskorder;
        }

        public void setTaskorder(TaskorderBean taskorder) {
            this.taskorder = taskorder;
        }

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }


        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        /**
         * The setter that can put a fractional value into money, even though its name differs from
         * the field. Gson writes fields directly and ignores setters, so this name has no effect
         * on parsing.
         */
        public void setF_money(double money) {
            this.money = money;
        }

        /**
         * Double overload of the int setter above. A float argument also lands here after
         * widening, because the int version cannot accept it.
         */
        public void setF_realmoney(double f_realmoney) {
            this.f_realmoney = f_realmoney;
        }

        /**
         * Repair order attached to a payment row. It holds three amounts (f_money, f_fund,
         * f_realpay) as independent doubles. None of them is computed from the others in this
         * class.
         */
        public static class RepairorderBean implements Serializable{

            private String f_id;
            private String f_pno;
            private String f_fwz;
            private double f_money;
            private double f_fund;
            private double f_realpay;
            private int f_state;
            /**
             * Typed Object here, while PaymentItem and PartsBean use String for a field of the
             * same name. Code reading descriptions across these types cannot treat them alike: a
             * JSON string arrives as a String, and other JSON arrives as a map, list or number.
             */
            private Object f_description;
            private String f_creatortime;
            /**
             * Part lines of this order. The list is null rather than empty when the key is
             * missing, and entries keep their JSON order.
             */
            private List<PartsBean> parts;

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }

            public String getF_pno() {
                return f_pno;
            }

            public void setF_pno(String f_pno) {
                this.f_pno = f_pno;
            }

            public String getF_fwz() {
                return f_fwz;
            }

            public void setF_fwz(String f_fwz) {
                this.f_fwz = f_fwz;
            }

            public double getF_money() {
                return f_money;
            }

            public void setF_money(double f_money) {
                this.f_money = f_money;
            }

            public double getF_fund() {
                return f_fund;
            }

            /**
             * Takes an int and widens it, so setF_fund(30) stores 30.0. There is no double
             * overload, so from Java code only whole values reach this field. Gson's direct field
             * write can still store a fraction. Its neighbours setF_money and setF_realpay take
             * doubles.
             */
            public void setF_fund(int f_fund) {
                this.f_fund = f_fund;
            }

            public double getF_realpay() {
                return f_realpay;
            }

            public void setF_realpay(double f_realpay) {
                this.f_realpay = f_realpay;
            }

            public int getF_state() {
                return f_state;
            }

            public void setF_state(int f_state) {
                this.f_state = f_state;
            }

            public Object getF_description() {
                return f_description;
            }

            public void setF_description(Object f_description) {
                this.f_description = f_description;
            }

            public String getF_creatortime() {
                return f_creatortime;
            }

            public void setF_creatortime(String f_creatortime) {
                this.f_creatortime = f_creatortime;
            }

            public List<PartsBean> getParts() {
                return parts;
            }

            public void setParts(List<PartsBean> parts) {
                this.parts = parts;
            }

            /**
             * One part line of a repair order. f_unitmoney, f_count and f_price are stored
             * separately, and f_price is not computed from the other two here. A unit price of
             * 25.0 with a count of 2 yields a price of 50.0 only if the JSON says so.
             */
            public static class PartsBean implements Serializable{

                private String f_id;
                private String f_orderid;
                private String f_partname;
                private double f_unitmoney;
                /**
                 * Held as an int. Gson rejects a fractional JSON value such as 1.5 for an int
                 * field, and that fails the parse of the whole response.
                 */
                private int f_count;
                private double f_price;
                private int f_issafe;
                private String f_description;
                private String f_creatortime;

                public String getF_id() {
                    return f_id;
                }

                public void setF_id(String f_id) {
                    this.f_id = f_id;
                }

                public String getF_orderid() {
                    return f_orderid;
                }

                public void setF_orderid(String f_orderid) {
                    this.f_orderid = f_orderid;
                }

                public String getF_partname() {
                    return f_partname;
                }

                public void setF_partname(String f_partname) {
                    this.f_partname = f_partname;
                }

                public double getF_unitmoney() {
                    return f_unitmoney;
                }

                /**
                 * The int parameter is widened to double, so setF_unitmoney(25) stores 25.0.
                 * Unlike setF_price, this setter cannot store a fractional value.
                 */
                public void setF_unitmoney(int f_unitmoney) {
                    this.f_unitmoney = f_unitmoney;
                }

                public int getF_count() {
                    return f_count;
                }

                public void setF_count(int f_count) {
                    this.f_count = f_count;
                }

                public double getF_price() {
                    return f_price;
                }

                public void setF_price(double f_price) {
                    this.f_price = f_price;
                }

                public int getF_issafe() {
                    return f_issafe;
                }

                public void setF_issafe(int f_issafe) {
                    this.f_issafe = f_issafe;
                }

                public String getF_description() {
                    return f_description;
                }

                public void setF_description(String f_description) {
                    this.f_description = f_description;
                }

                public String getF_creatortime() {
                    return f_creatortime;
                }

                public void setF_creatortime(String f_creatortime) {
                    this.f_creatortime = f_creatortime;
                }
            }
        }

        /**
         * Account shape used for the member field. UserBean and TaskorderBean.MemberBeanX declare
         * the same eleven fields with the same types, but they are separate classes. A value of
         * one cannot be assigned where another is expected without copying field by field.
         */
        public static class MemberBean implements Serializable{

            private String f_id;
            private String f_account;
            /**
             * Typed Object like coupon, as is f_address below. A JSON string arrives as a String,
             * null stays null, and anything else arrives as a map, list or number.
             */
            private Object f_fullname;
            private int f_type;
            private int f_level;
            private String f_nickname;
            private String f_headicon;
            private String f_mobilephone;
            private Object f_address;
            /**
             * Card and cert states are plain ints with no range check, and they read as 0 when
             * absent.
             */
            private int f_cardstate;
            private int f_certstate;

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }

            public String getF_account() {
                return f_account;
            }

            public void setF_account(String f_account) {
                this.f_account = f_account;
            }

            public Object getF_fullname() {
                return f_fullname;
            }

            public void setF_fullname(Object f_fullname) {
                this.f_fullname = f_fullname;
            }

            public int getF_type() {
                return f_type;
            }

            public void setF_type(int f_type) {
                this.f_type = f_type;
            }

            public int getF_level() {
                return f_level;
            }

            public void setF_level(int f_level) {
                this.f_level = f_level;
            }

            public String getF_nickname() {
                return f_nickname;
            }

            public void setF_nickname(String f_nickname) {
                this.f_nickname = f_nickname;
            }

            public String getF_headicon() {
                return f_headicon;
            }

            public void setF_headicon(String f_headicon) {
                this.f_headicon = f_headicon;
            }

            public String getF_mobilephone() {
                return f_mobilephone;
            }

            public void setF_mobilephone(String f_mobilephone) {
                this.f_mobilephone = f_mobilephone;
            }

            public Object getF_address() {
                return f_address;
            }

            public void setF_address(Object f_address) {
                this.f_address = f_address;
            }

            public int getF_cardstate() {
                return f_cardstate;
            }

            public void setF_cardstate(int f_cardstate) {
                this.f_cardstate = f_cardstate;
            }

            public int getF_certstate() {
                return f_certstate;
            }

            public void setF_certstate(int f_certstate) {
                this.f_certstate = f_certstate;
            }
        }

        /**
         * Second account shape on a payment row, filled from the "user" object. It repeats
         * MemberBean's fields, so a change made to one shape does not carry over to the other.
         */
        public static class UserBean implements Serializable{

            private String f_id;
            private String f_account;
            private Object f_fullname;
            private int f_type;
            private int f_level;
            private String f_nickname;
            private String f_headicon;
            private String f_mobilephone;
            private Object f_address;
            private int f_cardstate;
            private int f_certstate;

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }

            public String getF_account() {
                return f_account;
            }

            public void setF_account(String f_account) {
                this.f_account = f_account;
            }

            public Object getF_fullname() {
                return f_fullname;
            }

            public void setF_fullname(Object f_fullname) {
                this.f_fullname = f_fullname;
            }

            public int getF_type() {
                return f_type;
            }

            public void setF_type(int f_type) {
                this.f_type = f_type;
            }

            public int getF_level() {
                return f_level;
            }

            public void setF_level(int f_level) {
                this.f_level = f_level;
            }

            public String getF_nickname() {
                return f_nickname;
            }

            public void setF_nickname(String f_nickname) {
                this.f_nickname = f_nickname;
            }

            public String getF_headicon() {
                return f_headicon;
            }

            public void setF_headicon(String f_headicon) {
                this.f_headicon = f_headicon;
            }

            public String getF_mobilephone() {
                return f_mobilephone;
            }

            public void setF_mobilephone(String f_mobilephone) {
                this.f_mobilephone = f_mobilephone;
            }

            public Object getF_address() {
                return f_address;
            }

            public void setF_address(Object f_address) {
                this.f_address = f_address;
            }

            public int getF_cardstate() {
                return f_cardstate;
            }

            public void setF_cardstate(int f_cardstate) {
                this.f_cardstate = f_cardstate;
            }

            public int getF_certstate() {
                return f_certstate;
            }

            public void setF_certstate(int f_certstate) {
                this.f_certstate = f_certstate;
            }
        }

        /**
         * Task order linked to a payment row. Its fields put an upper-case letter after "f_"
         * (f_Id, f_MemId, f_ReqId), unlike most nested types here, so the JSON keys must keep that
         * case. The ids are held as text and are not resolved into objects here.
         */
        public static class TaskorderBean implements Serializable{

            private String f_Id;
            private String f_MemId;
            private String f_ReqId;
            private int f_MyTask;
            private double f_MyPrice;
            private int f_State;
            private String f_CreatorTime;
            private int f_ReqJude;
            private int f_FlyJude;
            /**
             * Refers to the MemberBeanX nested just below in this class, not the one inside
             * FundlistBean. The two share a name but differ in their fields.
             */
            private MemberBeanX member;
            /**
             * Object-typed, so any JSON shape is accepted here, with the same runtime-type rule as
             * coupon.
             */
            private Object payorder;
            /**
             * Binds the JSON key "code" to codeX. Gson reads the annotation instead of the field
             * name, so the Java name can change freely, but the annotation value decides which key
             * fills this field. It is read and written through getCodeX and setCodeX.
             */
            @SerializedName("code")
            private int codeX;

            public String getF_Id() {
                return f_Id;
            }

            public void setF_Id(String f_Id) {
                this.f_Id = f_Id;
            }

            public String getF_MemId() {
                return f_MemId;
            }

            public void setF_MemId(String f_MemId) {
                this.f_MemId = f_MemId;
            }

            public String getF_ReqId() {
                return f_ReqId;
            }

            public void setF_ReqId(String f_ReqId) {
                this.f_ReqId = f_ReqId;
            }

            public int getF_MyTask() {
                return f_MyTask;
            }

            public void setF_MyTask(int f_MyTask) {
                this.f_MyTask = f_MyTask;
            }

            public double getF_MyPrice() {
                return f_MyPrice;
            }

            public void setF_MyPrice(double f_MyPrice) {
                this.f_MyPrice = f_MyPrice;
            }

            public int getF_State() {
                return f_State;
            }

            public void setF_State(int f_State) {
                this.f_State = f_State;
            }

            public String getF_CreatorTime() {
                return f_CreatorTime;
            }

            public void setF_CreatorTime(String f_CreatorTime) {
                this.f_CreatorTime = f_CreatorTime;
            }

            public int getF_ReqJude() {
                return f_ReqJude;
            }

            public void setF_ReqJude(int f_ReqJude) {
                this.f_ReqJude = f_ReqJude;
            }

            public int getF_FlyJude() {
                return f_FlyJude;
            }

            public void setF_FlyJude(int f_FlyJude) {
                this.f_FlyJude = f_FlyJude;
            }

            public MemberBeanX getMember() {
                return member;
            }

            public void setMember(MemberBeanX member) {
                this.member = member;
            }

            public Object getPayorder() {
                return payorder;
            }

            public void setPayorder(Object payorder) {
                this.payorder = payorder;
            }

            public int getCodeX() {
                return codeX;
            }

            public void setCodeX(int codeX) {
                this.codeX = codeX;
            }

            /**
             * Member shape nested in a task order. It has the same eleven fields and types as
             * MemberBean but is a separate class.
             */
            public static class MemberBeanX implements Serializable{

                private String f_id;
                private String f_account;
                private Object f_fullname;
                private int f_type;
                private int f_level;
                private String f_nickname;
                private String f_headicon;
                private String f_mobilephone;
                private Object f_address;
                private int f_cardstate;
                private int f_certstate;

                public String getF_id() {
                    return f_id;
                }

                public void setF_id(String f_id) {
                    this.f_id = f_id;
                }

                public String getF_account() {
                    return f_account;
                }

                public void setF_account(String f_account) {
                    this.f_account = f_account;
                }

                public Object getF_fullname() {
                    return f_fullname;
                }

                public void setF_fullname(Object f_fullname) {
                    this.f_fullname = f_fullname;
                }

                public int getF_type() {
                    return f_type;
                }

                public void setF_type(int f_type) {
                    this.f_type = f_type;
                }

                public int getF_level() {
                    return f_level;
                }

                public void setF_level(int f_level) {
                    this.f_level = f_level;
                }

                public String getF_nickname() {
                    return f_nickname;
                }

                public void setF_nickname(String f_nickname) {
                    this.f_nickname = f_nickname;
                }

                public String getF_headicon() {
                    return f_headicon;
                }

                public void setF_headicon(String f_headicon) {
                    this.f_headicon = f_headicon;
                }

                public String getF_mobilephone() {
                    return f_mobilephone;
                }

                public void setF_mobilephone(String f_mobilephone) {
                    this.f_mobilephone = f_mobilephone;
                }

                public Object getF_address() {
                    return f_address;
                }

                public void setF_address(Object f_address) {
                    this.f_address = f_address;
                }

                public int getF_cardstate() {
                    return f_cardstate;
                }

                public void setF_cardstate(int f_cardstate) {
                    this.f_cardstate = f_cardstate;
                }

                public int getF_certstate() {
                    return f_certstate;
                }

                public void setF_certstate(int f_certstate) {
                    this.f_certstate = f_certstate;
                }
            }
        }

        /**
         * Request attached to a payment row, holding location, price and fund figures. The
         * coordinates are text in f_Longitude and f_Latitude, and f_Coord is an Object. Nothing
         * here parses or converts them to numbers.
         */
        public static class RequestBean implements Serializable{

            private String f_Id;
            private String f_MemId;
            private String f_Address;
            private String f_Mobile;
            /**
             * f_TaskUnit (int) and f_UnitPrice (double) are kept apart, and no total is computed
             * from them in this class.
             */
            private int f_TaskUnit;
            private Object f_Task;
            private Object f_TaskCrop;
            private String f_TaskTime;
            private double f_UnitPrice;
            private int f_State;
            private String f_Longitude;
            private String f_Latitude;
            private Object f_Coord;
            private String f_Prov;
            private String f_City;
            private String f_Area;
            private String f_Fwz;
            private String f_CreatorTime;
            private String f_expectday;
            /**
             * f_fundmoney, f_fundstate and f_missmoney each arrive from their own JSON key. None
             * is computed here from another or from the fund list entries.
             */
            private double f_fundmoney;
            private int f_fundstate;
            private double f_missmoney;
            private int f_single;
            /**
             * Fund entries whose f_money values are ints, while f_fundmoney above is a double.
             * Summing the list gives an int total that is widened when compared with f_fundmoney,
             * for example 30 + 20 = 50 against 50.0. The list is null when the key is absent.
             */
            private List<FundlistBean> fundlist;

            public double getF_missmoney() {
                return f_missmoney;
            }

            public void setF_missmoney(double f_missmoney) {
                this.f_missmoney = f_missmoney;
            }

            public int getF_fundstate() {
                return f_fundstate;
            }

            public void setF_fundstate(int f_fundstate) {
                this.f_fundstate = f_fundstate;
            }

            public double getF_fundmoney() {
                return f_fundmoney;
            }

            public void setF_fundmoney(double f_fundmoney) {
                this.f_fundmoney = f_fundmoney;
            }

            public String getF_expectday() {
                return f_expectday;
            }

            public void setF_expectday(String f_expectday) {
                this.f_expectday = f_expectday;
            }

            public int getF_single() {
                return f_single;
            }

            public void setF_single(int f_single) {
                this.f_single = f_single;
            }

            public String getF_Id() {
                return f_Id;
            }

            public void setF_Id(String f_Id) {
                this.f_Id = f_Id;
            }

            public String getF_MemId() {
                return f_MemId;
            }

            public void setF_MemId(String f_MemId) {
                this.f_MemId = f_MemId;
            }

            public String getF_Address() {
                return f_Address;
            }

            public void setF_Address(String f_Address) {
                this.f_Address = f_Address;
            }

            public String getF_Mobile() {
                return f_Mobile;
            }

            public void setF_Mobile(String f_Mobile) {
                this.f_Mobile = f_Mobile;
            }

            public int getF_TaskUnit() {
                return f_TaskUnit;
            }

            public void setF_TaskUnit(int f_TaskUnit) {
                this.f_TaskUnit = f_TaskUnit;
            }

            public Object getF_Task() {
                return f_Task;
            }

            public void setF_Task(Object f_Task) {
                this.f_Task = f_Task;
            }

            public Object getF_TaskCrop() {
                return f_TaskCrop;
            }

            public void setF_TaskCrop(Object f_TaskCrop) {
                this.f_TaskCrop = f_TaskCrop;
            }

            public String getF_TaskTime() {
                return f_TaskTime;
            }

            public void setF_TaskTime(String f_TaskTime) {
                this.f_TaskTime = f_TaskTime;
            }

            public double getF_UnitPrice() {
                return f_UnitPrice;
            }

            public void setF_UnitPrice(double f_UnitPrice) {
                this.f_UnitPrice = f_UnitPrice;
            }

            public int getF_State() {
                return f_State;
            }

            public void setF_State(int f_State) {
                this.f_State = f_State;
            }

            public String getF_Longitude() {
                return f_Longitude;
            }

            public void setF_Longitude(String f_Longitude) {
                this.f_Longitude = f_Longitude;
            }

            public String getF_Latitude() {
                return f_Latitude;
            }

            public void setF_Latitude(String f_Latitude) {
                this.f_Latitude = f_Latitude;
            }

            public Object getF_Coord() {
                return f_Coord;
            }

            public void setF_Coord(Object f_Coord) {
                this.f_Coord = f_Coord;
            }

            public String getF_Prov() {
                return f_Prov;
            }

            public void setF_Prov(String f_Prov) {
                this.f_Prov = f_Prov;
            }

            public String getF_City() {
                return f_City;
            }

            public void setF_City(String f_City) {
                this.f_City = f_City;
            }

            public String getF_Area() {
                return f_Area;
            }

            public void setF_Area(String f_Area) {
                this.f_Area = f_Area;
            }

            public String getF_Fwz() {
                return f_Fwz;
            }

            public void setF_Fwz(String f_Fwz) {
                this.f_Fwz = f_Fwz;
            }

            public String getF_CreatorTime() {
                return f_CreatorTime;
            }

            public void setF_CreatorTime(String f_CreatorTime) {
                this.f_CreatorTime = f_CreatorTime;
            }



            public List<FundlistBean> getFundlist() {
                return fundlist;
            }

            public void setFundlist(List<FundlistBean> fundlist) {
                this.fundlist = fundlist;
            }

            /**
             * One fund entry of a request. Inside this class the simple name MemberBeanX resolves
             * to the class nested here, so its member field uses the thirteen-field shape and not
             * the task order one.
             */
            public static class FundlistBean implements Serializable{

                private String f_id;
                private String f_memid;
                /**
                 * An int, unlike most amounts in these classes. Gson rejects a fractional JSON
                 * value such as 12.5 here, which fails the whole parse, and setF_money accepts
                 * whole numbers only.
                 */
                private int f_money;
                private String f_reqid;
                private String f_orderid;
                private Object f_description;
                private String f_creatortime;
                private MemberBeanX member;
                /**
                 * Spelled in lower case, while RequestBean uses f_TaskUnit. Each field is filled
                 * from the key with its own spelling.
                 */
                private int f_taskunit;

                public String getF_id() {
                    return f_id;
                }

                public void setF_id(String f_id) {
                    this.f_id = f_id;
                }

                public String getF_memid() {
                    return f_memid;
                }

                public void setF_memid(String f_memid) {
                    this.f_memid = f_memid;
                }

                public int getF_money() {
                    return f_money;
                }

                public void setF_money(int f_money) {
                    this.f_money = f_money;
                }

                public String getF_reqid() {
                    return f_reqid;
                }

                public void setF_reqid(String f_reqid) {
                    this.f_reqid = f_reqid;
                }

                public String getF_orderid() {
                    return f_orderid;
                }

                public void setF_orderid(String f_orderid) {
                    this.f_orderid = f_orderid;
                }

                public Object getF_description() {
                    return f_description;
                }

                public void setF_description(Object f_description) {
                    this.f_description = f_description;
                }

                public String getF_creatortime() {
                    return f_creatortime;
                }

                public void setF_creatortime(String f_creatortime) {
                    this.f_creatortime = f_creatortime;
                }

                public MemberBeanX getMember() {
                    return member;
                }

                public void setMember(MemberBeanX member) {
                    this.member = member;
                }

                public int getF_taskunit() {
                    return f_taskunit;
                }

                public void setF_taskunit(int f_taskunit) {
                    this.f_taskunit = f_taskunit;
                }

                /**
                 * Member shape for fund entries. Besides the eleven fields of the other member
                 * classes, it adds f_longitude and f_latitude, and it types f_address as String
                 * where the others use Object.
                 */
                public static class MemberBeanX implements Serializable{

                    private String f_id;
                    private String f_account;
                    private Object f_fullname;
                    private int f_type;
                    private int f_level;
                    private String f_nickname;
                    private String f_headicon;
                    private String f_mobilephone;
                    /**
                     * A String here, so a JSON object or array under this key makes Gson's parse
                     * fail. The Object-typed f_address in the other member shapes accepts any JSON
                     * value.
                     */
                    private String f_address;
                    private int f_cardstate;
                    private int f_certstate;
                    /**
                     * Coordinates are kept as text, as in RequestBean, and are not converted to
                     * numbers here.
                     */
                    private String f_longitude;
                    private String f_latitude;

                    public String getF_id() {
                        return f_id;
                    }

                    public void setF_id(String f_id) {
                        this.f_id = f_id;
                    }

                    public String getF_account() {
                        return f_account;
                    }

                    public void setF_account(String f_account) {
                        this.f_account = f_account;
                    }

                    public Object getF_fullname() {
                        return f_fullname;
                    }

                    public void setF_fullname(Object f_fullname) {
                        this.f_fullname = f_fullname;
                    }

                    public int getF_type() {
                        return f_type;
                    }

                    public void setF_type(int f_type) {
                        this.f_type = f_type;
                    }

                    public int getF_level() {
                        return f_level;
                    }

                    public void setF_level(int f_level) {
                        this.f_level = f_level;
                    }

                    public String getF_nickname() {
                        return f_nickname;
                    }

                    public void setF_nickname(String f_nickname) {
                        this.f_nickname = f_nickname;
                    }

                    public String getF_headicon() {
                        return f_headicon;
                    }

                    public void setF_headicon(String f_headicon) {
                        this.f_headicon = f_headicon;
                    }

                    public String getF_mobilephone() {
                        return f_mobilephone;
                    }

                    public void setF_mobilephone(String f_mobilephone) {
                        this.f_mobilephone = f_mobilephone;
                    }

                    public String getF_address() {
                        return f_address;
                    }

                    public void setF_address(String f_address) {
                        this.f_address = f_address;
                    }

                    public int getF_cardstate() {
                        return f_cardstate;
                    }

                    public void setF_cardstate(int f_cardstate) {
                        this.f_cardstate = f_cardstate;
                    }

                    public int getF_certstate() {
                        return f_certstate;
                    }

                    public void setF_certstate(int f_certstate) {
                        this.f_certstate = f_certstate;
                    }

                    public String getF_longitude() {
                        return f_longitude;
                    }

                    public void setF_longitude(String f_longitude) {
                        this.f_longitude = f_longitude;
                    }

                    public String getF_latitude() {
                        return f_latitude;
                    }

                    public void setF_latitude(String f_latitude) {
                        this.f_latitude = f_latitude;
                    }
                }
            }
        }
    }

    /**
     * Second row shape, filled from "data". It and RepairContentListBean implement
     * Serializable, like PaymentItem and its nested types.
     */
    public static class DataBean implements Serializable {
        private String imgURL;
        /**
         * A double, while realPrice below is a String. Arithmetic across the two needs realPrice
         * parsed first.
         */
        private double money;
        private String planName;
        private String planId;
        private String orderId;//订单编号
        private String payStatusDesc;
        /**
         * Numeric status, with its text form in payStatusDesc. The two come from separate keys and
         * no setter keeps them in step. PaymentItem uses the opposite typing: its payStatus is a
         * String and payStatusNum is the int.
         */
        private int payStatus;
        /**
         * Gson accepts either a JSON number or a string here and stores the text. A value of 12.5
         * reads back as "12.5" and must be parsed before it is compared with money.
         */
        private String realPrice;//实际支付金额

        /**
         * Part lines for this row in a flatter form than PartsBean, holding only a count and a
         * name, both as text. The list is null when the key is absent.
         */
        private List<RepairContentListBean> repairContentList;

        public String getImgURL() {
            return imgURL;
        }

        public void setImgURL(String imgURL) {
            this.imgURL = imgURL;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public void setPayStatusDesc(String payStatusDesc) {
            this.payStatusDesc = payStatusDesc;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public List<RepairContentListBean> getRepairContentList() {
            return repairContentList;
        }

        public void setRepairContentList(List<RepairContentListBean> repairContentList) {
            this.repairContentList = repairContentList;
        }

        /**
         * Two text fields per line. unitCount is a String, so a count like "2" must be parsed
         * before it is used as a number. A JSON number under this key is stored as its text.
         */
        public static class RepairContentListBean implements Serializable {
            private String unitCount;
            private String partName;

            public String getUnitCount() {
                return unitCount;
            }

            public void setUnitCount(String unitCount) {
                this.unitCount = unitCount;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }
        }
    }
}
