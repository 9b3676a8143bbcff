/*
 * Collects app-wide values at construction: the constructor stores the context and then fills the
 * static uniqueId and isFirstCreate, so each new instance overwrites them for every reader.
 */
package com.free.numerous.app.arcade.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.numerous.app.arcade.uitls.InfoUtil;

/**
 * 获取全局数据对象
 */
public class InitData {
	public Context context;  
	public static String uniqueId;
	public static Boolean isFirstCreate;
	
	public InitData(Context context){
		this.context = context;
		uniqueId = getUniqueId();
		isFirstCreate = isFirstCreate();
	}
	
	/**
	 * Prefers the device id, then the MAC address, rejecting null, empty or the literal "null"; if
	 * both fail it returns null and ignores getMyUUID's result.
	 */
	private String getUniqueId(){
		InfoUtil infoUtil = new InfoUtil(context);
        String id = infoUtil.getDeviceId();
        if(id != null && (!"null".equals(id)) && (!"".equals(id))){
    		return id;//第一优先级
        }
        
        id = infoUtil.getMACAdress();
        if(id != null && (!"null".equals(id)) && (!"".equals(id))){
    		return id;//第二优先级
        }
        //UUID 的结果不作为返回值
        infoUtil.getMyUUID();
        return null;
	}
	
	private Boolean isFirstCreate(){
		Boolean isFirstCreate = true;  
		SharedPreferences globalParam = context.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE);  
		//读取上次保存的运行次数  
		int countNumber = globalParam.getInt("countNumber", 0);  
	    // An absent key reads as 0, so it counts as a first run.
	    if(countNumber == 0){  
		    isFirstCreate = true;  
	    }else{  
	    	isFirstCreate = false;  
	    }
        return isFirstCreate;
	}
}
