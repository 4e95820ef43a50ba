/*
 * Builds the form parameter maps sent with each server request. Most builders start from
 * getCommonHashMap, which reads the current token and tgt from the shared login singleton, then
 * add their endpoint's own keys. Every builder returns a newly created map, so callers can change
 * the result without affecting later calls. The version check and the password change start from
 * an empty map instead, so they leave out tgt, and the password change also leaves out the token.
 */
package com.ts.constants;

import com.ts.bean.LoginInstance;
import com.ts.bean.UpLoadTaskEntry;

import java.util.HashMap;

/**
 * json请求的数据
 */
public class RequestData {

    /**
     * The singleton is read at call time, so a map built before login or before a token refresh
     * carries the values current at that moment. A null token is stored as a null value, since
     * HashMap allows it.
     */
    public static HashMap<String,String> getCommonHashMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("token", LoginInstance.getLoginInstance().getToken());
        map.put("tgt", LoginInstance.getLoginInstance().getTgt());
        return map;
    }

    /**
     * Holds only a fixed service entry, with no token or tgt.
     */
    public static HashMap<String,String> getCommonHashMap2() {
        HashMap<String,String> map = new HashMap<>();
        map.put("service", "http://www.baidu.com");
        return map;
    }

    /* 获取服务器系统时间 */
    public static HashMap<String,String> postGetSystemTime() {
        return getCommonHashMap();
    }

    /* app用户权限验证接口 */
    public static HashMap<String,String> postLoginCheck(String userId,String password) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("userId",userId);
        map.put("password",password);
        return map;
    }

    /* 基础数据整表下载 */
    public static HashMap<String,String> postDownloadBaseData(String tableName) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("tableName",tableName);
        return map;
    }

    /* 首页接口 */
    public static HashMap<String,String> postGetIndex() {
        return getCommonHashMap();
    }

    /* 增量更新基础信息的下载 */
    public static HashMap<String,String> postDownloadBaseIncrementData(String tableName,String lastTime) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("tableName",tableName);
        map.put("lastTime",lastTime);
        return map;
    }

    /* 下载参照信息 */
    public static HashMap<String,String> postDownloadRefData(String tableName) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("tableName",tableName);
        return map;
    }

    /* 下载可用公司列表 */
    public static HashMap<String,String> postDownloadUsableComp() {
        return getCommonHashMap();
    }

    /* 获取故障任务列表，包括附表的下载 */
    public static HashMap<String,String> postDownloadTask(String compId) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("compId",compId);
        return map;
    }

    /* 获取待办信息 */
    public static HashMap<String,String> postGetTodoMessage() {
        return getCommonHashMap();
    }

    /* 调整查看标志 */
    public static HashMap<String,String> postUpdateViewFlag(String type,String id) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("type",type);
        map.put("id",id);
        return map;
    }

    /* 签名图片上传接口 */
    public static HashMap<String,String> postUploadSignature(String jsonBilTaskRsltSSSG,String image,String name,String stepId) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("jsonBilTaskRsltSSSG",jsonBilTaskRsltSSSG);
        // replaceAll with the regex \n removes every line break from the image text, so "ab\ncd"
        // becomes "abcd". A null image throws NullPointerException here.
        map.put("image", image.replaceAll("\\n",""));
        map.put("name",name);
        map.put("stepId",stepId);
        return map;
    }

    /* 附件图片上传 */
    public static HashMap<String,String> postUploadPhoto(String image,String name,String stepId) {
        HashMap<String,String> map = getCommonHashMap();
        // Uses the same line-break stripping as the signature upload. This builder differs only in
        // leaving out the signature JSON field.
        map.put("image", image.replaceAll("\\n",""));
        map.put("name",name);
        map.put("stepId",stepId);
        return map;
    }

    /* 故障任务信息上传 */
    public static HashMap<String,String> postUploadTask(UpLoadTaskEntry entry) {
        // Copies the entry's five JSON strings unchanged. The entry must not be null.
        HashMap<String,String> map = getCommonHashMap();
        map.put("jsonBilTaskRsltS",entry.getJsonBilTaskRsltS());
        map.put("jsonBilTaskRsltSS",entry.getJsonBilTaskRsltSS());
        map.put("jsonBilTaskRsltSSSG",entry.getJsonBilTaskRsltSSSG());
        map.put("jsonBilTaskRsltSSSP",entry.getJsonBilTaskRsltSSSP());
        map.put("jsonBilTaskRsltSA",entry.getJsonBilTaskRsltSA());
        return map;
    }

    /* 版本比对 */
    public static HashMap<String,String> postGetVersionInfo() {
        // Built from an empty map, not getCommonHashMap, so it sends the token without tgt, along
        // with a fixed app type and a fixed version literal.
        HashMap<String,String> map = new HashMap<>();
        map.put("token", LoginInstance.getLoginInstance().getToken());
        map.put("apptype","1");
        map.put("version", String.valueOf(24));
        return map;
    }

    /* 故障任务中的权限判断 */
    public static HashMap<String,String> postGetTaskUpflag(String ids) {
        HashMap<String,String> map = getCommonHashMap();
        map.put("ids",ids);
        return map;
    }

    /* 更新密码 */
    public static HashMap<String,String> postUpdatePassword(String empcode,String oldpassword,String newpassword) {
        // Sends no token or tgt; only the employee code and the two passwords go to the server.
        HashMap<String,String> map = new HashMap<>();
        map.put("empcode",empcode);
        map.put("oldpassword",oldpassword);
        map.put("newpassword",newpassword);
        return map;
    }

}
