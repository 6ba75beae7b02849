/*
 * Builds a tree of Node objects under a fixed root and renders it in three ways: as an XML
 * document of nested item elements, as a flat Selector list whose names are indented by depth, and
 * as a comma-separated list of descendant ids. addNode links each node to its parents by scanning
 * the flat nodeListTemp. The renderers then walk childNodes recursively from rootNode.
 * selectorList is instance state that toSelected clears and refills on every call.
 */
package com.valdevel.framework.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个树形结构对象，在这个对象中包装了一个父类生成Xml的具体实现。
 */
public class Tree {
    /**
     * Nodes whose parent id is "0" attach directly to the root.
     */
    public static String ROOT_ID = "0";
    //利用此临时变量，生成整个树的结构以及属性
    private ArrayList<Node> nodeListTemp = new ArrayList<Node>();
    //生成下拉框脚本
    private ArrayList<Selector> selectorList = new ArrayList<Selector>();
    //根节点
    private Node rootNode = new Node();
    
    public Tree(){
        // The root goes into the flat list so that nodes whose parent id is ROOT_ID find it in
        // addNode.
        rootNode.setId(ROOT_ID);
        rootNode.setName("www.treeroot.example");
        nodeListTemp.add(rootNode);
    }
    
    /**
     * A parent must be added before its children. A child added first is never linked later and
     * stays unreachable from the root. A node is attached under every listed node with a matching
     * id.
     */
    public void addNode(Node node) {
        String pId = node.getParentId();
        for (Node n : nodeListTemp) {
            if (pId != null && pId.equals(n.getId())) {
                if (n.getChildNodes() == null) {
                    n.setChildNodes(new ArrayList<Node>());
                }
                n.getChildNodes().add(node);
            }
        }
        // The node is appended only after the scan, so a node whose parent id equals its own id is
        // not linked to itself.
        nodeListTemp.add(node);
    }    
    
    public String toXMLString() {
        StringBuffer retValue = new StringBuffer();
        retValue.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        // The root becomes the tree element itself. viewNode writes only the root's descendants as
        // items.
        retValue.append("<tree id=\"" + rootNode.getId() + "\" text=\"" + rootNode.getName() + "\">");
        retValue.append(viewNode(rootNode, true));
        retValue.append("</tree>");
        return retValue.toString();
    }

    //递归来创建树结构的XML文档
    private String viewNode(Node rootNode, boolean isOpen) {
        StringBuffer retValue = new StringBuffer();
        if (rootNode.getChildNodes() != null && rootNode.getChildNodes().size() > 0) {
            for (Node node : rootNode.getChildNodes()) {
                // Every item is written with open="1" because recursion always passes true. im0
                // appears only when the node has an icon.
                retValue.append("<item id=\"" + node.getId() + "\" text=\"" + node.getName() + "\" " + ((isOpen) ? "open=\"1\"" : "") + " " + ((node.getIco() != null) ? "im0=\"" + node.getIco() + "\"" : "") + ">");
                if (node.getChildNodes() != null && node.getChildNodes().size() > 0) {
                    retValue.append(viewNode(node, true));
                }
                retValue.append("</item>");
            }
        }
        return retValue.toString();
    }
    
    //递归来创建下拉框脚本所需要的数据
    private List<Selector> viewSelectNode(Node rootNode, int pos) {
        if (rootNode.getChildNodes() != null && rootNode.getChildNodes().size() > 0) {
        	int childPos = pos+1;
            for (Node node : rootNode.getChildNodes()) {
            	// The id is parsed with new Integer, so a non-numeric id throws
            	// NumberFormatException. Top-level nodes get pos 0 and so have no prefix.
            	selectorList.add(new Selector(new Integer(node.getId()),calcSpace(pos)+node.getName()));
                if (node.getChildNodes() != null && node.getChildNodes().size() > 0) {
                    viewSelectNode(node, childPos);
                }
            }
        }
        // Every recursion level returns the same shared field. The recursive call's result can be
        // ignored because it appends to that field directly.
        return selectorList;
    }
    
    //确定有几层空格
    private String calcSpace(int pos){
    	String sbnp = "-----";
    	String retValue = "";
    	// Each level adds five dashes, and any level above 0 is prefixed with a pipe. For example,
    	// pos 2 gives a pipe followed by ten dashes.
    	for(int i=0;i<pos;i++){
    		retValue += sbnp;
    	}
    	if(pos==0){
    		return retValue;
    	}else{
    		return "|"+retValue;
    	}
    }
    
    //返回用于生产下拉框脚本数据
    public List<Selector> toSelected(){
    	// Without this clear, a second call would append every node again after the first call's
    	// entries.
    	selectorList.clear();
    	return viewSelectNode(rootNode,0);
    }
    
    //递归获取所有子节点的pk，以逗号分隔
    private String getSubPks(Node rootNode) {
        StringBuffer retValue = new StringBuffer();
        if (rootNode.getChildNodes() != null && rootNode.getChildNodes().size() > 0) {
            for (Node node : rootNode.getChildNodes()) {
            	// Pre-order walk in which each id is followed by a comma and the root's own id is
            	// left out. The tree built in main yields "7,8,9,10,11,12,13,14,15,16,17,".
            	retValue.append(node.getId()+",");
                if (node.getChildNodes() != null && node.getChildNodes().size() > 0) {
                    retValue.append(getSubPks(node));
                }
            }
        }
        return retValue.toString();
    }
    
    public String treeSubPks(){
    	String retValue = getSubPks(rootNode);
    	// Strips the trailing comma. A tree with only the root returns an empty string.
    	if(retValue.endsWith(",")){
    		return retValue.substring(0, retValue.length()-1);
    	}else{
    		return "";
    	}
    }
    

    
    //用于测试用
    public static void main(String[] args) {
        // Parents are added before their children here, so every node links. Nothing is printed or
        // rendered.
        Tree tree = new Tree();

        Node n7 = new Node("7","网易",ROOT_ID);
        Node n8 = new Node("8","movie","7");
        Node n1 = new Node("11","中国","8");
        Node n2 = new Node("12","美国","8");
        Node n3 = new Node("13","欧洲","8");
        Node n4 = new Node("14","日本","8");
        Node n9 = new Node("9","new","7");
        Node n10 = new Node("10","joke","7");
        Node n15 = new Node("15","新浪",ROOT_ID);
        Node n16 = new Node("16","生活","15");
        Node n17 = new Node("17","财经","15");
        
        tree.addNode(n7);
        tree.addNode(n8);
        tree.addNode(n9);
        tree.addNode(n10);
        tree.addNode(n1);
        tree.addNode(n2);
        tree.addNode(n3);
        tree.addNode(n4);
        tree.addNode(n15);
        tree.addNode(n16);
        tree.addNode(n17);
        
    }
}
