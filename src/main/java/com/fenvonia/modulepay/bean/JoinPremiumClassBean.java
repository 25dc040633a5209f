/*
 * Holds the response for joining a paid class: a result code, a message and the product whose id
 * the order calls take.
 */
package com.fenvonia.modulepay.bean;

/**
 * 付费班级的商品（joinPremiumClass.json）
 */
public class JoinPremiumClassBean {
    private String resultCd;
    private String resultMsg;
    private ProductBean product;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Only the product id is read from the product object.
     */
    public static class ProductBean {
        private String productId;

        public String getProductId() {
            return productId;
        }
    }
}
