/*
 * Draws a fixed set of shapes at hard-coded pixel positions using one shared Paint. Its color and
 * stroke width are changed between draw calls, so each shape uses whatever settings the step
 * before it left.
 */
package com.belvomex.ecu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

class CustomView1 extends View {

  /**
   * Shared by every draw call and never reset at the start of onDraw, so after the first frame a
   * redraw begins yellow with width 10.
   */
  Paint paint = new Paint();

  public CustomView1(Context context) {
    super(context);
    paint.setColor(Color.YELLOW);
    //意味着物体交汇时角是圆角，没有尖角
    paint.setStrokeJoin(Paint.Join.ROUND);
    //意味着线头是圆头
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(3);
  }

  @Override protected void onDraw(Canvas canvas) {
    //画圆圈，参数分别为圆心x坐标，圆心y坐标，半径，画笔
    canvas.drawCircle(100, 100, 90, paint);
    //设置画笔的颜色
    paint.setColor(Color.GREEN);
    //设置粗细
    paint.setStrokeWidth(10);
    //画线，参数意义分别为：起点x坐标，起点y坐标，终点x坐标，终点y坐标，画笔
    canvas.drawLine(300, 300, 400, 500, paint);

    //创建一块矩形呈现区域
    RectF rect = new RectF(100, 100, 300, 300);
    // The wedge spans 0 to 120 degrees, clockwise from the positive x axis, inside the box from
    // (100,100) to (300,300).
    paint.setColor(Color.RED);
    //绘制一个饼状图呈现在这个矩形区域内，true则与圆心相连，false则首尾相连。参数分别为：矩形区域、起始位置、占比、是否连接圆心、画笔
    canvas.drawArc(rect, 0, 120, true, paint);

    //创建一块矩形呈现区域
    RectF rect2 = new RectF(500, 500, 600, 700);
    //绘制一个椭圆，参数分别为矩形区域，画笔
    canvas.drawOval(rect2, paint);

    paint.setColor(Color.BLUE);
    //创建一块矩形呈现区域
    RectF rect3 = new RectF(800, 800, 1000, 1000);
    //绘制一个矩形，参数分别为矩形区域，画笔
    canvas.drawRect(rect3, paint);
    // Drawn over the same rect3 in yellow, so only the blue corners outside the 50-pixel radii
    // stay visible.
    paint.setColor(Color.YELLOW);
    //绘制一个圆角矩形，参数分别为矩形区域，xy值，画笔
    canvas.drawRoundRect(rect3, 50, 50, paint);

    //外轮廓的path类
    Path path = new Path();
    //开始点
    path.moveTo(100, 500);
    //拐点
    path.lineTo(300, 600);
    path.lineTo(200, 500);
    // Returning to the start point closes the triangle; with the default fill style it is painted
    // solid yellow.
    path.lineTo(100, 500);
    canvas.drawPath(path, paint);
  }
}
