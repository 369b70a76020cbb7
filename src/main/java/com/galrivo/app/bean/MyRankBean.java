/*
 * Holds one set of level-progress numbers plus a list of task entries, each an inner TaskInfoBean
 * with a name, description, type, award and experience. Every value is stored exactly as set;
 * nothing here derives nextLevelNeeds or levelExperience from experience, so keeping the five
 * counters consistent is up to the caller.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MyRankBean {

    private int level;
    private int nextLeveExperience;
    private int nextLevelNeeds;
    private int experience;
    private int levelExperience;
    private List<TaskInfoBean> taskInfos;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNextLeveExperience() {
        return nextLeveExperience;
    }

    public void setNextLeveExperience(int nextLeveExperience) {
        this.nextLeveExperience = nextLeveExperience;
    }

    public int getNextLevelNeeds() {
        return nextLevelNeeds;
    }

    public void setNextLevelNeeds(int nextLevelNeeds) {
        this.nextLevelNeeds = nextLevelNeeds;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getLevelExperience() {
        return levelExperience;
    }

    public void setLevelExperience(int levelExperience) {
        this.levelExperience = levelExperience;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setTaskInfos runs.
     */
    public List<TaskInfoBean> getTaskInfos() {
        return taskInfos;
    }

    public void setTaskInfos(List<TaskInfoBean> taskInfos) {
        this.taskInfos = taskInfos;
    }

    /**
     * A non-static inner class: each instance is bound to an enclosing MyRankBean, so it is
     * created as outer.new TaskInfoBean(), and its only constructor takes that outer instance as a
     * hidden parameter.
     */
    public class TaskInfoBean {

        private String name;
        private String describe;
        private int taskType;
        private int award;
        private int experience;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getAward() {
            return award;
        }

        public void setAward(int award) {
            this.award = award;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }
    }
}
