/*
 * Response model with one UserBean and a list of DataBean records. Each DataBean in turn embeds a
 * MemberBean and a RequestBean, so reading a record's request details is a chain such as
 * getData().get(i).getRequest().getF_Address(). Every level is a plain holder whose getters return
 * exactly what was last stored, and any level may be null if it was never set. Each step of such a
 * chain therefore needs a null check, and the fields typed Object must be tested before they are
 * cast.
 */
package com.lormevo.sysatia.model.entities.demand;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * Adds only user and data to what BaseResponseBody holds. None of the four nested bean classes
 * here implements Serializable, unlike the DataBean in UserAirplaneList.
 */
public class UserCenterRespose extends BaseResponseBody{

    /**
     * Null until setUser is called. getUser then returns this same object.
     */
    private UserBean user;
    /**
     * The list reference is stored and returned as is, so a caller that adds to or removes from
     * the list returned by getData changes this response.
     */
    private List<DataBean> data;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the stored reference. A null argument is accepted, and getData then returns null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same eleven fields, with the same types, as DataBean.MemberBean. The two are
     * separate classes, though, so one cannot be assigned to the other without copying each field.
     */
    public static class UserBean {

        private String f_id;
        private String f_account;
        /**
         * f_fullname and f_address are typed Object, so their getters give no guarantee of a
         * String. Check the type with instanceof before casting.
         */
        private Object f_fullname;
        /**
         * The int fields f_type, f_level, f_cardstate and f_certstate default to 0 when never set,
         * so 0 cannot be told apart from a missing value.
         */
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

        /**
         * Returns the raw stored Object, which may be null or of any type.
         */
        public Object getF_fullname() {
            return f_fullname;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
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
     * One record in the data list. Besides the string ids f_memid and f_reqid, it embeds whole
     * MemberBean and RequestBean objects. Nothing in this class keeps those ids in step with the
     * embedded objects' own f_id and f_Id.
     */
    public static class DataBean {

        private String f_id;
        private String f_memid;
        private String f_reqid;
        /**
         * f_efficiency, f_attitude, f_effect and f_really are plain ints with no range check, so
         * their setters accept any value, including negatives. An unset value reads as 0.
         */
        private int f_efficiency;
        private int f_attitude;
        private int f_effect;
        private int f_really;
        /**
         * This f_type belongs to the record itself and is separate from the f_type inside
         * MemberBean.
         */
        private int f_type;
        private String f_description;
        /**
         * The time is kept as the raw string, and this class does no parsing or format check.
         */
        private String f_addtime;
        /**
         * member and request stay null unless set. getMember and getRequest return the stored
         * objects themselves, so changes made through them affect this record.
         */
        private MemberBean member;
        private RequestBean request;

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

        public String getF_reqid() {
            return f_reqid;
        }

        public void setF_reqid(String f_reqid) {
            this.f_reqid = f_reqid;
        }

        public int getF_efficiency() {
            return f_efficiency;
        }

        public void setF_efficiency(int f_efficiency) {
            this.f_efficiency = f_efficiency;
        }

        public int getF_attitude() {
            return f_attitude;
        }

        public void setF_attitude(int f_attitude) {
            this.f_attitude = f_attitude;
        }

        public int getF_effect() {
            return f_effect;
        }

        public void setF_effect(int f_effect) {
            this.f_effect = f_effect;
        }

        public int getF_really() {
            return f_really;
        }

        public void setF_really(int f_really) {
            this.f_really = f_really;
        }

        public int getF_type() {
            return f_type;
        }

        public void setF_type(int f_type) {
            this.f_type = f_type;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(String f_addtime) {
            this.f_addtime = f_addtime;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        /**
         * Nested static inside DataBean, so it is referenced as
         * UserCenterRespose.DataBean.MemberBean and can be created without a DataBean instance.
         */
        public static class MemberBean {

            private String f_id;
            private String f_account;
            /**
             * Typed Object like the matching UserBean field, so callers must check the runtime
             * type before use.
             */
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

            /**
             * Returns whatever object was stored, possibly null. The caller must check its type
             * before casting.
             */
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
         * Holds eighteen fields: twelve strings, two ints, one float and three fields typed
         * Object. None of the setters validates or converts its input.
         */
        public static class RequestBean {

            /**
             * Field names here put a capital letter after the prefix, as in f_Id and f_MemId,
             * unlike the lower-case f_id in the other beans. The accessors are therefore getF_Id
             * and setF_Id rather than getF_id.
             */
            private String f_Id;
            private String f_MemId;
            private String f_Address;
            private String f_Mobile;
            private int f_TaskUnit;
            /**
             * f_Task and f_TaskCrop are Object here, while PublisherEditDemand holds fields of the
             * same names as String. A value read here needs a type check before it is reused as
             * text.
             */
            private Object f_Task;
            private Object f_TaskCrop;
            private String f_TaskTime;
            /**
             * Stored as a float, so a price such as 0.1 is held only approximately. If a caller
             * multiplies it by an f_TaskUnit of 3, the result is close to 0.3, not exactly 0.3.
             */
            private float f_UnitPrice;
            /**
             * f_State is an int here but a String in Demand, so a value moved between the two
             * needs conversion. An unset state reads as 0.
             */
            private int f_State;
            /**
             * Longitude and latitude are strings, so they must be parsed before any distance or
             * coordinate arithmetic.
             */
            private String f_Longitude;
            private String f_Latitude;
            /**
             * Typed Object, so its shape is whatever was stored. Cast it only after checking the
             * type.
             */
            private Object f_Coord;
            private String f_Prov;
            private String f_City;
            private String f_Area;
            /**
             * A plain string that is stored and returned unchanged. It stays null until setF_Fwz
             * runs.
             */
            private String f_Fwz;
            private String f_CreatorTime;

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

            /**
             * Returns the stored Object as is, possibly null, so callers must check its type
             * before casting.
             */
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

            /**
             * Returns the float exactly as stored, with no rounding applied.
             */
            public float getF_UnitPrice() {
                return f_UnitPrice;
            }

            public void setF_UnitPrice(float f_UnitPrice) {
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

            /**
             * Stores the time text as given. No format is checked, and null is accepted.
             */
            public void setF_CreatorTime(String f_CreatorTime) {
                this.f_CreatorTime = f_CreatorTime;
            }
        }
    }
}
