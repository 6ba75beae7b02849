/*
 * Renders a fixed 3D pie chart as a PNG for any GET request. doGet builds the data with
 * createDataset, makes the chart, then sets the label format, the colours and the no-data message.
 * It streams the image into the response and closes the output stream on every path. A POST
 * request never reaches this drawing code.
 */
package com.valdevel.framework.jfreechart;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class PieChartServlet extends HttpServlet {

	/**
	 * The stream is fetched before the try, so a failure in getOutputStream escapes as an
	 * IOException; once the stream is obtained, finally always closes it.
	 */
	protected void doGet(HttpServletRequest request,  
            HttpServletResponse response) throws ServletException, IOException {  
		//使用servlet的输出流  
        OutputStream out = response.getOutputStream();
        // The sample data below is built into the code, so every request draws the same chart.
        try {  
        PieDataset dataset = createDataset();  
        // Tooltips and URLs only matter in an HTML image map, so they have no effect on the plain
        // PNG written here.
        JFreeChart chart = ChartFactory.createPieChart3D("图书销量统计图", // 设置图名字  
                dataset, // 指定数据集  
                true, // 是否显示图例
                true, // 是否生成工具提示  
                true); // 是否生成URL链接  
        //统计数据显示的格式
        PiePlot pieplot = (PiePlot) chart.getPlot();  
        
        // Labels read key：value(percent). For example, 43.2 of the 98.2 total shows as
        // 正常收入：43.2(44%).
        pieplot.setLabelGenerator(new StandardPieSectionLabelGenerator(  
        "{0}：{1}({2})"));  
        pieplot.setLabelBackgroundPaint(new Color(220, 220, 220)); 
        pieplot.setLabelFont(new Font("宋体", Font.PLAIN, 12));  
        // Shown instead of a pie when there is nothing to draw.
        pieplot.setNoDataMessage("无数据");  
        pieplot.setNoDataMessageFont(new Font("宋体", Font.BOLD, 14));  
        pieplot.setNoDataMessagePaint(Color.red);
        // With both settings on, a null or zero entry gets no slice and no label, rather than a
        // zero-width wedge.
        pieplot.setIgnoreNullValues(true); //设置不显示空值  
        pieplot.setIgnoreZeroValues(true); //设置不显示零值  
        // Sets image/png and writes a 600x400 image straight into the response stream.
        if (chart != null) {  
        //设置返回的响应页面为图片  
            response.setContentType("image/png");  //设置图片的宽度和高度  
            // Width 600 and height 400 are in pixels. The content type is set before the first
            // byte is written, because headers cannot change after the body starts.
            ChartUtilities.writeChartAsPNG(out, chart, 600, 400);  
        }  
        } catch (Exception e) {  
        // A failure is only printed to stderr, so the client gets an empty or partial body with no
        // error status.
        System.err.println(e.toString());  
        } finally {  
        //关闭流  
        out.close();  
        }  
    } 

    /**
     * POST is not served: the base HttpServlet handling answers with an error status.
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        super.doPost(req,resp);
    }  

    /** 
     * @return 饼图数据集 
     */  
    private static PieDataset createDataset() {  
        // Values are not percentages. JFreeChart computes each share from the 98.2 total.
        DefaultPieDataset defaultpiedataset = new DefaultPieDataset();  
        // Keys become the legend and label text. setValue with a key that already exists replaces
        // its value instead of adding a slice, so keys must be distinct.
        defaultpiedataset.setValue("正常收入", new Double(43.2));  
        defaultpiedataset.setValue("不正常收入", new Double(10.0));  
        defaultpiedataset.setValue("three", new Double(27.5));  
        defaultpiedataset.setValue("four", new Double(17.5));  
        // Slices are drawn in the order the values were added.
        return defaultpiedataset;  
    }  
}
