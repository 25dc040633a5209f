package com.yh.priverio.homeworkaid.event;

/**
 * 更新作业状态
 */
public class UpdateStatusEvent {
}
