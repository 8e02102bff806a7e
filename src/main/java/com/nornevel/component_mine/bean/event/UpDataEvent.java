package com.nornevel.component_mine.bean.event;

/** The user's profile (avatar) changed. */
public class UpDataEvent {
}
