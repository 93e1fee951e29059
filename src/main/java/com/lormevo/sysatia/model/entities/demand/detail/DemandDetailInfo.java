/*
 * Response for one demand's detail page. Its data wraps the demand, the bidding flyers, the chosen
 * flyer, the service station and comments from both sides. Each nested type exposes only getters,
 * so a filled object is read here but never changed.
 */
package com.lormevo.sysatia.model.entities.demand.detail;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 需求详情与接单情况 (GET /acceptDetail): the demand, one page of bidders, the accepted flyer, the
 * service station and the comments. DataBean and its parts go into Intents and fragment arguments.
 */
public class DemandDetailInfo extends BaseResponseBody {

    /**
     * Stays null unless the response fills it, so a chain such as getData().getTaskInfo() needs a
     * check at its first step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The demand itself, with the publisher's nickname, avatar and phone stored directly
         * alongside it.
         */
        private TaskInfoBean taskInfo;
        /**
         * A primitive boolean, so it reads false when the response leaves it out.
         */
        private boolean acceptFlag;
        /**
         * Bidders in the order the response gives them, or null if the response leaves the list
         * out.
         */
        private List<FlyInfoBean> flyInfo;
        /**
         * Has the same shape as a bidder, and stays null if the response omits it.
         */
        private AcceptInfoBean acceptInfo;
        private ServiceStationBean serviceStation;
        /**
         * The two directions of comment are kept as separate lists because their beans differ: the
         * publisher's carries text and three ratings, while the flyer's carries no fields here.
         */
        private List<PublisherCommentBean> publisherComment;
        private List<FlyerCommentBean> flyerComment;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public boolean isAcceptFlag() {
            return acceptFlag;
        }

        public List<FlyInfoBean> getFlyInfo() {
            return flyInfo;
        }

        public AcceptInfoBean getAcceptInfo() {
            return acceptInfo;
        }

        public ServiceStationBean getServiceStation() {
            return serviceStation;
        }

        public List<PublisherCommentBean> getPublisherComment() {
            return publisherComment;
        }

        public List<FlyerCommentBean> getFlyerComment() {
            return flyerComment;
        }

        /**
         * The demand. state: 1 done, 2 working, 3 bidding, 4 expired; taskTime in milliseconds.
         */
        public static class TaskInfoBean implements Serializable {

            private int state;
            private int costState;
            private String releaseTaskId;
            private String userId;
            /**
             * Spellings mix snake_case and camelCase; renaming a field here can stop it from
             * matching its key in the response.
             */
            private String nick_name;
            private String head_img;
            private String mobile;
            private int cardState;
            private int flyState;
            private String province;
            private String city;
            private String area;
            private String address;
            private String latitude;
            private String longitude;
            private int taskArea;
            private String unitPrice;
            /**
             * remainMoney is a double, the only money value in this bean not held as text, so it
             * can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double remainMoney;
            private boolean depositPay;
            private String crop;
            private String cropStatus;
            private long taskTime;
            /**
             * Named task_duration here but taskDuration in DemandEditBody, so code that copies
             * between them must map the two names by hand.
             */
            private int task_duration;
            private boolean plaitFlag;

            public int getState() {
                return state;
            }

            public int getCostState() {
                return costState;
            }

            public String getReleaseTaskId() {
                return releaseTaskId;
            }

            public String getUserId() {
                return userId;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMobile() {
                return mobile;
            }

            public int getCardState() {
                return cardState;
            }

            public int getFlyState() {
                return flyState;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getTaskArea() {
                return taskArea;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public double getRemainMoney() {
                return remainMoney;
            }

            public boolean isDepositPay() {
                return depositPay;
            }

            public String getCrop() {
                return crop;
            }

            public String getCropStatus() {
                return cropStatus;
            }

            public long getTaskTime() {
                return taskTime;
            }

            public int getTask_duration() {
                return task_duration;
            }

            public boolean isPlaitFlag() {
                return plaitFlag;
            }
        }

        /**
         * A flyer who bid.
         */
        public static class FlyInfoBean implements Serializable {

            private String userId;
            private String nick_name;
            private String head_img;
            private String mobile;
            private String address;
            /**
             * Coordinates are strings, as in the other beans, so a distance to the demand needs
             * both pairs parsed.
             */
            private String latitude;
            private String longitude;
            /**
             * Both scores come as text and need parsing before comparison, because as strings "10"
             * sorts before "9".
             */
            private String credit_score;
            private String score;

            public String getUserId() {
                return userId;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getCredit_score() {
                return credit_score;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * The flyer who got the demand; the same fields as a bidder.
         */
        public static class AcceptInfoBean extends FlyInfoBean {
        }

        /**
         * The service station for the demand: its full name, its address and coordinates held as
         * strings, and Serializable like its sibling beans.
         */
        public static class ServiceStationBean implements Serializable {

            private String fullName;
            private String address;
            private String latitude;
            private String longitude;

            public String getFullName() {
                return fullName;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * The publisher's comment on the flyer; the ratings run 1 to 5.
         */
        public static class PublisherCommentBean implements Serializable {

            private String comment;
            /**
             * Ratings are ints here while PublisherCommentBody sends them as strings, so showing a
             * stored rating in a form goes through String.valueOf, turning 4 into "4".
             */
            private int efficiency;
            private int effect;
            private int attitude;

            public String getComment() {
                return comment;
            }

            public int getEfficiency() {
                return efficiency;
            }

            public int getEffect() {
                return effect;
            }

            public int getAttitude() {
                return attitude;
            }
        }

        /**
         * The flyer's comment on the publisher; callers only count them.
         */
        public static class FlyerCommentBean implements Serializable {
        }
    }
}
