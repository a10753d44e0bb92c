/*
 * Root whose DataBean holds a list of TasksBean plus successDays and toDayNoSuccess as strings.
 * Each TasksBean carries only an int taskType, 0 when unset, so an unset entry and one of type 0
 * look alike.
 */
package com.rendador;

import java.util.List;

public class fensi_task_beannn {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TasksBean> tasks;
        private String successDays;
        private String toDayNoSuccess;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public String getSuccessDays() {
            return successDays;
        }

        public String getToDayNoSuccess() {
            return toDayNoSuccess;
        }

        public static class TasksBean {
            private int taskType;

            public int getTaskType() {
                return taskType;
            }
        }
    }
}
