package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * One step of a task and its status.
 */
public class StepDataInfo implements Serializable {
    private String steptext;
    private String stepstatus;
}
