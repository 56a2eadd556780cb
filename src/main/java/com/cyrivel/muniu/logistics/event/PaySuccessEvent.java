package com.cyrivel.muniu.logistics.event;

/*
 * 支付成功
 */
public class PaySuccessEvent {
}
