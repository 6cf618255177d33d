package com.mycompany.classroom.library.model.course;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 课堂提问: one question a student put in class.
 */
@Root(strict = false)
public class CourseQuestion {

    @Element(name = "id", required = false)
    private String id; // 提问id
    @Element(name = "courseId", required = false)
    private String courseId; // 课程id
    @Element(name = "questionDesc", required = false)
    private String questionDesc; // 提问内容
    @Element(name = "initiatorId", required = false)
    private String initiatorId; // 提问人id
    @Element(name = "initiatorName", required = false)
    private String initiatorName; // 提问人用户名

    public CourseQuestion() {
    }

    public String getId() {
        return id;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getInitiatorName() {
        return initiatorName;
    }
}
