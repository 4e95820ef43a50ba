/*
 * Holds the server base address and the relative path of each app endpoint. The paths have no
 * leading slash and the base ends with one, so plain concatenation gives a full request URL. None
 * of the fields is final, so any code can reassign them at run time.
 */
package com.ts.constants;

/**
 * URL 地址
 */
public class URLConstants {

    /**
     * Must keep its trailing slash so that the relative paths below can be appended directly.
     */
    public static String SERVER_DEFAULT = "http://203.0.113.10:8088/thsap/";//服务器端地址

    /**
     * 获取系统时间
     */
    public static String URL_GETSYSTEMTIME = "app/getSystemTime.do";

    /**
     * 用户登录验证
     */
    public static String URL_APP_LOGINCHECK = "app/loginCheck.do";

    /**
     * app下载基础数据
     */
    public static String URL_APP_DOWNLOADBASEDATA = "app/downloadBaseData.do";

    /**
     * app首页接口
     */
    public static String URL_APP_GETINDEX = "app/getIndex.do";

    /**
     * app增量下载基础数据
     */
    public static String URL_APP_DOWNLOADBASEINCREMENTDATA = "app/downloadBaseIncrementData.do";

    /**
     * 下载参照信息
     */
    public static String URL_APP_DOWNLOADREFDATA = "app/downloadRefData.do";

    /**
     * 下载可用公司列表
     */
    public static String URL_APP_DOWNLOADUSABLECOMP = "app/downloadUsableComp.do";

    /**
     * 下载任务数据接口
     */
    public static String URL_APP_DOWNLOADTASK = "app/downloadTask.do";

    /**
     * 获取任务的权限
     */
    public static String URL_APP_GETTASKUPFLAG = "app/getTaskUpflag.do";

    /**
     * 获取CAS认证门票
     */
    public static String URL_APP_GETCASST = "app/getCasST.do";

    /**
     * 获取待办消息
     */
    public static String URL_APP_GETTODOMESSAGE = "app/getTodoMessage.do";

    /**
     * 获取邮件消息
     */
    public static String URL_APP_GETEMAILMESSAGE = "app/getEmailMessage.do";

    /**
     * 获取通讯录消息
     */
    public static String URL_APP_GETCONTACTMESSAGE = "app/getContactMessage.do";

    /**
     * 设置消息以及查看状态为查看
     */
    public static String URL_APP_UPDATEVIEWFLAG = "app/updateViewFlag.do";

    /**
     * 上传签名图片接口
     */
    public static String URL_APP_UPLOADSIGNATURE = "app/uploadSignature.do";

    /**
     * 上传照片接口
     */
    public static String URL_APP_UPLOADPHOTO = "app/uploadPhoto.do";

    /**
     * 上传任务信息接口
     */
    public static String URL_APP_UPLOADTASK = "app/uploadTask.do";

    /**
     * 获取版本信息接口
     */
    public static String URL_APP_GETVERSIONINFO = "app/getVersionInfo.do";

    /**
     * app修改密码功能
     */
    public static String URL_APP_UPDATEPWD = "app/updatePwd.do";

}
