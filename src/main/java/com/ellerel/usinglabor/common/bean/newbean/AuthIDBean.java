package com.ellerel.usinglabor.common.bean.newbean;

public class AuthIDBean {

    /**
     * Token for this ID check, to be sent back when the result is submitted.
     */
    public String submitToken;//身份认证唯一凭证

    public String idcardImage1;
    public String idcardImage2;

    public DataBean data;  //	身份证信息详情
    /**
     * Details read from the ID card. All fields are kept as the strings returned.
     */
    public static class DataBean{
        public String name; //姓名
        public String address; //地址
        public String nation; //民族
        public String idCard;// 身份证号
        public String sex;// 性别
        public String birthday;// 生日
        public String issuingUnit;//签发单位
        public String issuingDate;//签发时间
        public String expireDate;//有效期
    }
}
