/*
 * Stores four progress values behind plain accessors, with Step, Tutorials and ArticlesCourse as
 * ints and RecruitCourse as a float.
 */
package com.galrivo.app.bean;

public class NoviceTypeBean {

    /**
     * Field names start with a capital letter, so the setters assign without this., and bean
     * introspection reports lower-case property names such as step and tutorials that differ from
     * the fields.
     */
    private int Step;
    private int Tutorials;
    private int ArticlesCourse;
    private float RecruitCourse;

    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        Step = step;
    }

    public int getTutorials() {
        return Tutorials;
    }

    public void setTutorials(int tutorials) {
        Tutorials = tutorials;
    }

    public int getArticlesCourse() {
        return ArticlesCourse;
    }

    public void setArticlesCourse(int articlesCourse) {
        ArticlesCourse = articlesCourse;
    }

    public float getRecruitCourse() {
        return RecruitCourse;
    }

    public void setRecruitCourse(float recruitCourse) {
        RecruitCourse = recruitCourse;
    }

    /**
     * Omits Step, and wraps the int Tutorials in quotes.
     */
    @Override
    public String toString() {
        return "NoviceTypeBean{" +
                "tutorials='" + Tutorials + '\'' +
                ", articlesCourse=" + ArticlesCourse +
                ", recruitCourse=" + RecruitCourse +
                '}';
    }
}
