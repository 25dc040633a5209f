/*
 * Models a nested result: an outer holder carries resultCd, resultMsg and a list of gathers. Each
 * gather carries an id, a name and a list of teaching entries. The two inner types implement
 * Parcelable, so they can be flattened into an Android Parcel and rebuilt; the outer type does not
 * implement it. A gather writes its two strings and then its entry list. Reading runs the same
 * steps in the same order and hands each entry to the entry CREATOR.
 */
package com.fenvonia.moduleregulation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListGatherAndTeachingRefBean {

    private String resultCd;
    private String resultMsg;
    /**
     * Gathers in the order received. This is null until setTeachingGatherVoList runs, and the
     * getter returns this same list object rather than a copy.
     */
    private List<TeachingGatherVoListBean> teachingGatherVoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<TeachingGatherVoListBean> getTeachingGatherVoList() {
        return teachingGatherVoList;
    }

    public void setTeachingGatherVoList(List<TeachingGatherVoListBean> teachingGatherVoList) {
        this.teachingGatherVoList = teachingGatherVoList;
    }

    /**
     * Parcelable, so one gather together with all its entries can be written to a Parcel and
     * rebuilt from it.
     */
    public static class TeachingGatherVoListBean implements Parcelable {

        private String teachingGatherId;
        private String teachingGatherName;
        /**
         * Written after the two strings and read back last. A null list survives the round trip as
         * null, because writeTypedList records a marker for it and createTypedArrayList returns
         * null when it sees that marker.
         */
        private List<TeachingVoListBean> teachingVoList;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public void setTeachingGatherId(String teachingGatherId) {
            this.teachingGatherId = teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public void setTeachingGatherName(String teachingGatherName) {
            this.teachingGatherName = teachingGatherName;
        }

        public List<TeachingVoListBean> getTeachingVoList() {
            return teachingVoList;
        }

        public void setTeachingVoList(List<TeachingVoListBean> teachingVoList) {
            this.teachingVoList = teachingVoList;
        }

        /**
         * Leaf entry of four strings. Its Parcel layout is the fixed order classNo, planName,
         * teachingRefId, countLearning.
         */
        public static class TeachingVoListBean implements Parcelable {

            private String classNo;
            private String planName;
            private String teachingRefId;
            /**
             * Kept as text, so any count arithmetic needs parsing by the caller.
             */
            private String countLearning;

            public String getClassNo() {
                return classNo;
            }

            public void setClassNo(String classNo) {
                this.classNo = classNo;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getTeachingRefId() {
                return teachingRefId;
            }

            public void setTeachingRefId(String teachingRefId) {
                this.teachingRefId = teachingRefId;
            }

            public String getCountLearning() {
                return countLearning;
            }

            public void setCountLearning(String countLearning) {
                this.countLearning = countLearning;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the Parcel constructor below. A Parcel stores no field
                // names, so swapping two of these lines would swap, for example, classNo and
                // planName on read.
                dest.writeString(this.classNo);
                dest.writeString(this.planName);
                dest.writeString(this.teachingRefId);
                dest.writeString(this.countLearning);
            }

            /**
             * Leaves every field null for callers that fill the entry through its setters.
             */
            public TeachingVoListBean() {
            }

            /**
             * Reads the four strings in the exact order writeToParcel wrote them. It is protected,
             * so outside code rebuilds entries through CREATOR.
             */
            protected TeachingVoListBean(Parcel in) {
                this.classNo = in.readString();
                this.planName = in.readString();
                this.teachingRefId = in.readString();
                this.countLearning = in.readString();
            }

            /**
             * Parcelable requires this static field to rebuild entries. The gather's constructor
             * also passes it to createTypedArrayList for each element.
             */
            public static final Parcelable.Creator<TeachingVoListBean> CREATOR = new Parcelable.Creator<TeachingVoListBean>() {
                @Override
                public TeachingVoListBean createFromParcel(Parcel source) {
                    return new TeachingVoListBean(source);
                }

                @Override
                public TeachingVoListBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, as Parcelable expects
                    // for typed arrays.
                    return new TeachingVoListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go first and the list last; the gather constructor reads them back in this
            // same sequence.
            dest.writeString(this.teachingGatherId);
            dest.writeString(this.teachingGatherName);
            // Writes the list size, then each entry through its own writeToParcel, or writes a
            // null marker when the list is null.
            dest.writeTypedList(this.teachingVoList);
        }

        /**
         * Leaves id, name and list null until the setters run.
         */
        public TeachingGatherVoListBean() {
        }

        protected TeachingGatherVoListBean(Parcel in) {
            this.teachingGatherId = in.readString();
            this.teachingGatherName = in.readString();
            // Rebuilds each element with the entry CREATOR into a new list.
            this.teachingVoList = in.createTypedArrayList(TeachingVoListBean.CREATOR);
        }

        /**
         * Rebuilds a gather through the protected Parcel constructor. newArray returns an array of
         * nulls.
         */
        public static final Parcelable.Creator<TeachingGatherVoListBean> CREATOR = new Parcelable.Creator<TeachingGatherVoListBean>() {
            @Override
            public TeachingGatherVoListBean createFromParcel(Parcel source) {
                return new TeachingGatherVoListBean(source);
            }

            @Override
            public TeachingGatherVoListBean[] newArray(int size) {
                return new TeachingGatherVoListBean[size];
            }
        };
    }
}
