/*
 * Holds a class question's text and the name of whoever asked it, as Simple XML parses them.
 * Either may be null when its element is absent.
 */
package com.mycompany.classroom.library.model.course;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 课堂提问: one question a student put in class.
 */
@Root(strict = false)
public class CourseQuestion {

    @Element(name = "questionDesc", required = false)
    private String questionDesc; // 提问内容
    @Element(name = "initiatorName", required = false)
    private String initiatorName; // 提问人用户名

    public CourseQuestion() {
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getInitiatorName() {
        return initiatorName;
    }
}
