/*
 * Pairs a category_id with its title, both as public strings.
 */
package com.example.yuduo.model.bean;

public class TitleCategoryBean {

    public String category_id;
    public String title;
}
