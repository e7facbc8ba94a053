/*
 * An unchecked exception that carries an HTTP status, a string error code, and either one message
 * or a list of per-field messages, and that renders all three as a JSON object from getMessage.
 * The caller picks a constructor by message shape, and the exception has no setters afterwards.
 * ErrorItem pairs a field name with its message. toJsonString escapes each string before
 * getMessage places it between quotes.
 */
package com.selrovel.openapi.exception;

public class OpenAPIException extends RuntimeException {
    
	private static final long serialVersionUID = -8878147027841254376L;
	
	public final static int HTTP_STATUS_200=200;//成功         GET :查询资源/PUT :更新资源  
    public final static int HTTP_STATUS_201=201;//创建成功       POST:创建资源成功 . 创建成功时，服务器就返回一个表示新资源的资源定位
    public final static int HTTP_STATUS_202=202;//处理中        请求收到 , 但是还没有处理   
    public final static int HTTP_STATUS_400=400;//错误请求的语法错误 /批量操作发生系列错误 ,无法被服务器理解 , 修改请求再提交 .
    public final static int HTTP_STATUS_401=401;//验证身份时使用错误的授权码   ,修改请求后再提交   
    public final static int HTTP_STATUS_403=403;//请求被拒绝
    public final static int HTTP_STATUS_404=404;//找不到资源
    public final static int HTTP_STATUS_405=405;//请求中指定的方法不适用于请求中标识的资源 , 比如说该方法不允许被使用
    public final static int HTTP_STATUS_406=406;//请求的格式不可得
    public final static int HTTP_STATUS_408=408;//请求超时  
    public final static int HTTP_STATUS_413=413;//请求数据过大    
    public final static int HTTP_STATUS_500=500;//服务器处理错误   
    public final static int HTTP_STATUS_503=503;//服务器暂时过载或者维护 , 无法处理请求。 解决办法: 重试  
    
    /**
     * Both constructors assign httpStatus, so the default of 200 is always replaced. The
     * constructors accept any int, not only the HTTP_STATUS_ constants.
     */
    private int httpStatus = HTTP_STATUS_200; // HttpResponse code  
    private String errorCode; // Selrovel error code
    /**
     * Holds a String, an ErrorItem array or null. getMessage chooses its JSON shape from which of
     * these is stored.
     */
    private Object errorMsg; // Error message
    
    
    public static class ErrorItem {
    	private String field;
    	private String msg;
    	
    	public ErrorItem(String field, String msg) {
    		this.field = field;
    		this.msg = msg;
    	}
    	public String getField() {
    		return field;
    	}
    	public void setField(String field) {
    		this.field = field;
    	}
    	public String getMsg() {
    		return msg;
    	}
    	public void setMsg(String msg) {
    		this.msg = msg;
    	}
    }
    
    public OpenAPIException(int httpStatus, String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.httpStatus = httpStatus;
    }
    
    /**
     * Calling with no items stores an empty array, which getMessage renders as "errorMsg":[].
     */
    public OpenAPIException(int httpStatus, String errorCode, ErrorItem... errorItems) {
    	this.errorCode = errorCode;
    	this.errorMsg = errorItems;
    	this.httpStatus = httpStatus;
    }
    
    // Escapes text for a JSON string: quote, backslash, and the control characters named below.
    private String toJsonString(String text){  
           // The text must be non-null, or toCharArray throws NullPointerException. That applies
           // to errorCode and to each item's field and msg. Every character other than the cases
           // listed, including non-ASCII text, is copied unchanged.
           StringBuffer sb = new StringBuffer();  
           char[] chars = text.toCharArray();  
           for (int i = 0; i < chars.length; i++) {  
               char ch = chars[i];  
               switch (ch) {  
                   case '"':  
                   case '\\':  
                       sb.append('\\').append(ch);  
                       break;  
                   case '\b':   //退格符  
                       sb.append("\\b");  
                       break;  
                   case '\f':   //换页符  
                       sb.append("\\f");  
                       break;  
                   case '\n':   //换行键  
                       sb.append("\\n");  
                       break;  
                   case '\r':   //回车键  
                       sb.append("\\r");  
                       break;  
                   case '\t':   //制表符  
                       sb.append("\\t");  
                       break;  
                   default:  
                       sb.append(ch);  
               }  
           }  
           return sb.toString();  
    }
    
    public int getHttpStatus() {
        return httpStatus;
    }
    
    public String getErrorCode() {
        return errorCode;
    }
    
    public Object getErrorMsg(){
        return errorMsg;
    }
    
    @Override
    public String getMessage(){
    	StringBuilder sb= new StringBuilder();
    	// For example, code "10008", message "无效的参数" and status 400 give
    	// {"errorCode":"10008","errorMsg":"无效的参数","httpStatus":400}. Each branch ends with a comma
    	// so the httpStatus pair can always follow.
    	sb.append("{\"errorCode\":\"").append(toJsonString(errorCode)).append("\",");
        if(errorMsg instanceof String){
        	sb.append("\"errorMsg\":\"").append(toJsonString((String)errorMsg)).append("\",");
        }else if(errorMsg == null) {
        	sb.append("\"errorMsg\":\"\",");
        }
        else{
        	// This cast holds because the constructors store only a String, an ErrorItem array or
        	// null.
        	ErrorItem[] errorItems = (ErrorItem[])errorMsg;
        	sb.append("\"errorMsg\":[");
        	int size = errorItems.length;
        	for(int i = 0;i<size;i++) {
        		ErrorItem errorItem = errorItems[i];
        		sb.append("{\"field\":\"").append(toJsonString(errorItem.getField())).append("\",");
        		sb.append("\"msg\":\"").append(toJsonString(errorItem.getMsg())).append("\"}");
        		// A comma is added between objects but not after the last one.
        		if(i!=size-1) {
        			sb.append(",");
        		}
        	}
        	sb.append("],");
        }
        // The status is written as an unquoted JSON number.
        sb.append("\"httpStatus\":").append(httpStatus).append("}");
    	return sb.toString();
    }
    
}
