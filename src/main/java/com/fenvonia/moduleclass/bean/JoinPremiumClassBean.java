/*
 * Read-only response of the premium-join request. It holds a result code, a message and a nested
 * product whose price, id, image id and name are all kept as text.
 */
package com.fenvonia.moduleclass.bean;

/**
 * joinPremiumClass.json 的返回：班级的付费商品。
 */
public class JoinPremiumClassBean {

    private String resultCd;
    private String resultMsg;
    private Product product;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * 付费商品：价格、商品 id、图片和名称。
     */
    public static class Product {

        /**
         * The price stays text, so any arithmetic needs parsing first.
         */
        private String price;
        private String productId;
        private String imageId;
        private String name;

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getImageId() {
            return imageId;
        }

        public String getName() {
            return name;
        }
    }
}
