package com.prinelio.lib_pay.bean.event;

/** A payment went through. */
public class wxPaySuccess {
}
