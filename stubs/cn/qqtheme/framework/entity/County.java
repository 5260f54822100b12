// Stand-in for AndroidPicker 1.5 (not served by any registry here): County, the smallest region.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
