package com.priravan.pay.utils;

/**
 * 回调接口类，对安智支付服务结果进行接口回调。
 *
 */
public interface PaymentsInterface {
	/**
	 * 该函数表示启动安智支付服务，通知调用者即将进行扣费操作。开发者可以选择忽略此操作。
	 */
	void onPaymentsBegin();
	/**
	 * 该函数对应支付成功的请求。
	 * @param which<p>购买单元对应的标识号
	 * @param orderId <p>单笔支付所产生的用作统计的标识
	 * @param payMoney <p>购买点数对应的金额，以元为单位。
	 */
	void onPaymentsSuccess(int which,String orderId,float payMoney);
	/**
	 * 该函数对应支付等待的请求
	 * @param which 购买单元对应的标注号
	 * @param orderId <p>单笔支付所产生的用作统计的标识
	 * @param payMoney <p>购买点数对应的金额，以元为单位
	 * @param warnMoreInfo <p>附加的描述信息
	 */
	void onPaymentsWaiting(int which,String orderId,float payMoney,String warnMoreInfo);
	/**
	 * 该函数对应支付失败的请求
	 * @param which 购买单元对应的标注号
	 * @param orderId <p>单笔支付所产生的用作统计的标识
	 * @param payMoney <p>购买点数对应的金额，以元为单位
	 * @param errorInfo	<p>附加的错误信息
	 */
	void onPaymentsFail(int which,String orderId,float payMoney,String errorInfo);
	
	/**
	 * 该函数表示安智支付服务调用完毕
	 * 
	 */
	void onPaymentsEnd();
}
