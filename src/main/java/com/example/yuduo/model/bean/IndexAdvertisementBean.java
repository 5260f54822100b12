/*
 * Serializable pair of type and course_id ints, together with a picture.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class IndexAdvertisementBean implements Serializable {

    public int type;
    public int course_id;//课程id
    public String picture;//封面

}
