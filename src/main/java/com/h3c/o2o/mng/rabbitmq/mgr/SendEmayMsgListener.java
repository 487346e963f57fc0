/*
 * Sends an SMS for each queue message. handleMessage logs the input, and sendNoteByEmay validates
 * it with verifyParams. It then loads the stored serial number and key through emayMgr and calls
 * the gateway client. A gateway code goes back in the MsgResponse unchanged, while every local
 * failure becomes -1: bad input, no registration record, a remote error or any other exception.
 * Without an injected emayMgr, each message therefore ends with -1.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import cn.emay.sdk.client.api.Client.Client;

import com.h3c.o2o.mng.emay.mgr.EmayMgr;
import com.h3c.o2o.mng.entity.EmayInfo;
import com.h3c.o2o.mng.rabbitmq.entity.MsgRequest;
import com.h3c.o2o.mng.rabbitmq.entity.MsgResponse;

import java.io.IOException;
import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendEmayMsgListener {

	private Log log = LogFactory.getLog(SendEmayMsgListener.class);
	
	private EmayMgr emayMgr;
	
	public static final int SERISENUMPSW_LENGTH = 6;
	/**
	 * 注册成功
	 */
	public static final int REGIST_SUCCESS = 0;
	
	/**
	 * 注册失败
	 */
	public static final int REGIST_FAIL = 10;
	
	/**
	 * 客户端网络故障
	 */
	public static final int CLIENT_NETWORK_HITCH = 101;
	
	/**
	 * 服务器端故障
	 */
	public static final int SERVER_ERROR = 305;
	
	/**
	 * 操作过于频繁
	 */
	public static final int TOO_MANY_OPERATION = 999;
	
	/**
	 * 超时
	 */
	public static final int TIME_OUT = -99;
	
	/**
	 * 余额不足,包月到期
	 */
	public static final int INSUFFCIENT_ONE=-127;
	
	/**
	 * 余额不足,包月到期
	 */
	public static final int INSUFFCIENT_TWO=-128;
	
	/**
	 * 发送成功
	 */
	public static final int SEND_MSG_SUCC=0;
	
	public MsgResponse handleMessage(MsgRequest body) throws IOException{
		MsgResponse result=new MsgResponse();
		log.info("Get msg from mq queue.");
		try {
			String[] phoneNums = body.getPhoneNums();
			String message = body.getMessage();
			if(phoneNums!=null&&phoneNums.length>0){
				// Builds a space-led list for the log, e.g. {"138","139"} gives " 138 139".
				StringBuffer numlog = new StringBuffer();
				for(String num:phoneNums){
					numlog.append(' ').append(num);
				}
				log.info("Msg param, phoneNums"+numlog);
			}
			log.info("Msg param, message"+message);
			int retCode = sendNoteByEmay(phoneNums, message);
			result.setRetCode(retCode);
		} catch (Exception e) {
			log.warn("Get Exception when send message by emay.",e);
			result.setRetCode(-1);
		}		
		return result;
	}
	
	public  int sendNoteByEmay(String[] mpNumbers, String smsContent) throws Exception {
		// Any nonzero check result ends here with a bare Exception: -1 for missing numbers or
		// text, -2 for oversized text. handleMessage therefore only ever reports -1 for bad input.
		int errorCode=verifyParams(mpNumbers, smsContent);
		if (errorCode != 0) {
			log.info("has null phone number or content is null");
			throw new Exception();
		}
		//查数据库得到注册信息
		// Registration info is read from the database on every call, so a newly stored serial
		// number and key apply to the next message.
		EmayInfo emayInfo = emayMgr.queryEmayInfo();
		if(emayInfo==null){
			//若没注册直接返回错误
			log.info("has no regist info for emay.");
			throw new Exception();
		}
		// A new client is built for every call from the stored serial number and key.
		Client emayClient=new Client(emayInfo.getSn(),emayInfo.getKey());
		int returnCode = 0;
		try {
			// The fixed bracketed prefix is added only here, after verifyParams, so it does not
			// count toward the 500-byte limit checked there.
			returnCode = emayClient.sendSMS(mpNumbers,"【示例平台】"+smsContent, null, 3);
		} catch (RemoteException e) {
			log.error("Send message remoteException.", e);
			throw new Exception();
		}
		if(returnCode!=SEND_MSG_SUCC){
			log.error("Send Message error ,the error code is :" + returnCode);
			// 仅记录未知的错误码
			if (returnCode != 17 && returnCode != CLIENT_NETWORK_HITCH && returnCode != SERVER_ERROR
					&& returnCode != 307 && returnCode != 997 && returnCode != 998
					&& returnCode != INSUFFCIENT_TWO && returnCode != INSUFFCIENT_ONE) {
				log.error("Unkown emay error code :" + returnCode);
			}
			return returnCode;			
		}
		if(log.isDebugEnabled()){
			log.debug("Send Message success!");
		}
		return returnCode;
	}
	/**
	 * 判断参数内容
	 * 
	 * @param mpNumbers
	 * @param noteContent
	 * @return
	 */
	private  int verifyParams(String[] mpNumbers, String noteContent) {
		// -1 covers a null or empty array, any null or empty entry, and null or empty text. The
		// checks stop at the first failure.
		if (mpNumbers == null || !(mpNumbers.length > 0)) {
			return -1;
		}
		
		for (String mpNumber : mpNumbers) {
			if (mpNumber == null || "".equals(mpNumber)) {
				return -1;
			}
		}
		
		if (noteContent == null || "".equals(noteContent)) {
			return -1;
		}
		
		if(log.isDebugEnabled()){
			log.debug("mobile phone number is:");
			for(String mpNumber : mpNumbers){
				log.debug(mpNumber);
			}
			log.debug("mobile phone note content is:" + noteContent);
		}
		/* 校验短信内容长度 */
		int noteContentLength = noteContent.getBytes().length;
		if (noteContentLength > 500) {
			return -2;
		}
		
		return 0;
	}

	public EmayMgr getEmayMgr() {
		return emayMgr;
	}

	public void setEmayMgr(EmayMgr emayMgr) {
		this.emayMgr = emayMgr;
	}
	
}
