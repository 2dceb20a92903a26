package com.belvelor.love09.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A riddle of miyu.json.
 */
@Entity
public class RddleEntity {
    /**
     * The key is a boxed Long so a new riddle can carry null, which Room treats as unset and
     * replaces with the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String classify;
    private String question;
    private String answer;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
