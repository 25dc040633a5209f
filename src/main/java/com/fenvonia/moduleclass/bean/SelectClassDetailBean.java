/*
 * Read-only response of the class-detail query, combining a status code with three nested parts:
 * the paid product, the class profile and the privilege record. All values are text, including the
 * price, the student count and the expiry time, so callers parse them before doing arithmetic.
 */
package com.fenvonia.moduleclass.bean;

/**
 * selectClassDetail.json 的返回：resultStatus（0 正常、1 试用即将到期、2 需付费）、商品、班级资料和使用权限。
 */
public class SelectClassDetailBean {

    private String resultCd;
    private String resultStatus;
    private Product product;
    private ClassPooldata classPooldata;
    private ClassPrivilegeBase classPrivilegeBase;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public Product getProduct() {
        return product;
    }

    public ClassPooldata getClassPooldata() {
        return classPooldata;
    }

    public ClassPrivilegeBase getClassPrivilegeBase() {
        return classPrivilegeBase;
    }

    /**
     * 班级的付费商品。
     */
    public static class Product {

        private String price;
        private String name;
        private String productId;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * 班级资料；qrcode 是二维码图片的 Base64。
     */
    public static class ClassPooldata {

        private String className;
        /**
         * The count is text; parse it before using it as a number.
         */
        private String studentCount;
        private String classCode;
        private String nickname;
        /**
         * Base64 text; decoding it gives the image bytes needed for display.
         */
        private String qrcode;
        private String schoolName;
        private String isOpen;

        public String getClassName() {
            return className;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }

    /**
     * 班级使用权限；premiumTime 是到期时间（毫秒）。
     */
    public static class ClassPrivilegeBase {

        /**
         * Milliseconds as text, so "1000" means one second after the epoch; parse it to a long
         * before comparing it with the current time.
         */
        private String premiumTime;

        public String getPremiumTime() {
            return premiumTime;
        }
    }
}
