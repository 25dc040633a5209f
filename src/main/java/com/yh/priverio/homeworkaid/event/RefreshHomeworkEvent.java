package com.yh.priverio.homeworkaid.event;

/**
 * 更新作业列表
 */
public class RefreshHomeworkEvent {
}
