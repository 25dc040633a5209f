/*
 * Holds the parsed reply of the listGatherAndTeachingRefAdmin call: a result code and message plus
 * a list of gathers, each with its own list of teaching entries. The outer class is a plain
 * holder, while the two nested beans implement Parcelable so that a gather, entries included, can
 * be written to a Parcel and rebuilt from it. Each Parcelable writes its fields in a fixed order
 * and its Parcel constructor reads them back in that same order. The gather bean nests its entries
 * through writeTypedList on the way out and the entry bean's CREATOR on the way back.
 */
package com.fenvonia.modulestatistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 栏目下面的教案Bean
 */

public class ListGatherAndTeachingRefBean {

    /**
     * resultCd : 1
     * resultMsg :
     * teachingGatherVoList : [{"teachingGatherId":"1","teachingGatherName":"测试1","teachingVoList":[{"classNo":"g82b9001","planName":"测试","teachingRefId":"1"}]}]
     */

    private String resultCd;
    /**
     * Kept as received; this class neither parses it nor ties it to resultCd.
     */
    private String resultMsg;
    /**
     * Not initialised here, so it is null until set; callers must check before iterating.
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
     * One gather with its id, name and the teaching entries under it, made Parcelable so the whole
     * tree can travel through a Parcel.
     */
    public static class TeachingGatherVoListBean implements Parcelable {
        /**
         * teachingGatherId : 1
         * teachingGatherName : 测试1
         * teachingVoList : [{"classNo":"g82b9001","planName":"测试","teachingRefId":"1"}]
         */

        private String teachingGatherId;
        private String teachingGatherName;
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

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Write order is id, name, entry list, and the Parcel constructor reads in exactly this
         * order; adding or reordering a field means changing both together, or reads pick up the
         * wrong values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.teachingGatherId);
            dest.writeString(this.teachingGatherName);
            // writeTypedList calls each entry's own writeToParcel; a null list is written as
            // length -1 and comes back as null rather than as an empty list.
            dest.writeTypedList(this.teachingVoList);
        }

        public TeachingGatherVoListBean() {
        }

        /**
         * Used by CREATOR to rebuild a gather; it must read in the order writeToParcel wrote.
         */
        protected TeachingGatherVoListBean(Parcel in) {
            this.teachingGatherId = in.readString();
            this.teachingGatherName = in.readString();
            // Passing the entry bean's CREATOR rebuilds each entry through its own Parcel
            // constructor.
            this.teachingVoList = in.createTypedArrayList(TeachingVoListBean.CREATOR);
        }

        /**
         * Android finds this field by name when unparcelling, so it must stay public, static and
         * named CREATOR.
         */
        public static final Creator<TeachingGatherVoListBean> CREATOR = new Creator<TeachingGatherVoListBean>() {
            @Override
            public TeachingGatherVoListBean createFromParcel(Parcel source) {
                return new TeachingGatherVoListBean(source);
            }

            @Override
            public TeachingGatherVoListBean[] newArray(int size) {
                // Returns an array of nulls of the requested length for the framework to fill.
                return new TeachingGatherVoListBean[size];
            }
        };

        /**
         * One teaching entry under a gather: class number, plan name, reference id and a learning
         * count, each a String.
         */
        public static class TeachingVoListBean implements Parcelable {
            /**
             * classNo : g82b9001
             * planName : 测试
             * teachingRefId : 1
             */

            private String classNo;
            private String planName;
            private String teachingRefId;
            /**
             * Not in the sample above; as a String it is null until set, and callers parse it
             * themselves.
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
                // The four strings go out in field order, with countLearning last; the Parcel
                // constructor must read them back in the same order.
                dest.writeString(this.classNo);
                dest.writeString(this.planName);
                dest.writeString(this.teachingRefId);
                dest.writeString(this.countLearning);
            }

            public TeachingVoListBean() {
            }

            /**
             * Each readString matches one writeString in writeToParcel, so the two lists must
             * change together.
             */
            protected TeachingVoListBean(Parcel in) {
                this.classNo = in.readString();
                this.planName = in.readString();
                this.teachingRefId = in.readString();
                this.countLearning = in.readString();
            }

            /**
             * Read by the framework by name, and also passed to createTypedArrayList in the gather
             * bean's Parcel constructor.
             */
            public static final Creator<TeachingVoListBean> CREATOR = new Creator<TeachingVoListBean>() {
                @Override
                public TeachingVoListBean createFromParcel(Parcel source) {
                    return new TeachingVoListBean(source);
                }

                @Override
                public TeachingVoListBean[] newArray(int size) {
                    return new TeachingVoListBean[size];
                }
            };
        }
    }
}
