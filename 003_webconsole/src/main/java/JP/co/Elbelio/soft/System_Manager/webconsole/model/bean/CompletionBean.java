/*
 * Holds the result shown on a completion screen (an error code, a message and a screen type) and
 * renders the three as an XML-like string in toString.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

public class CompletionBean
{
    private String  errorCode;
    private String  completionMessage;
    private int     completionScreenType;

     public String getErrorCode()
    {
        return errorCode;
    }
    
    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public String getCompletionMessage()
    {
        return completionMessage;
    }
    
    public void setCompletionMessage(String completionMessage)
    {
        this.completionMessage = completionMessage;
    }
    
    public int getCompletionScreenType()
    {
        return completionScreenType;
    }
    
    public void setCompletionScreenType(  int  completionScreenType)
    {
        this.completionScreenType = completionScreenType;
    }

    /**
     * The two String fields are appended without a null check, so an unset code or message appears
     * as the text null rather than the marker string. The screen type defaults to 0.
     */
    public String toString()
    {
        StringBuffer    stringbuffer = new StringBuffer();

        stringbuffer.append("<CompletionBean>");
        stringbuffer.append("<Error Code>");
            stringbuffer.append(errorCode);
        stringbuffer.append("</Error Code>");

        stringbuffer.append("<Completion Message>");
            stringbuffer.append(completionMessage);
        stringbuffer.append("</Completion Message>");

        stringbuffer.append("<Completion Screen Type>");
            stringbuffer.append(completionScreenType);
        stringbuffer.append("</Completion Screen Type>");

        stringbuffer.append("</CompletionBean>");

        return stringbuffer.toString();
    }
}
