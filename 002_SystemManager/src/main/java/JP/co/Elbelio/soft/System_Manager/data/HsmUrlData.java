/*
 * Holds a relative URL string and alt text for an image. getUrl resolves .gif paths against the
 * application's JAR code URL and resolves other paths against the URL the caller supplies.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.console.HsmDocument;

import java.net.MalformedURLException;
import java.net.URL;

public class HsmUrlData extends HsmData
{
  String url_;
  String alt_;

  public HsmUrlData()
  {
    
  }
  
  public HsmUrlData( String url )
  {
    url_ = url;
  }

  /**
   * Compares the two url strings through toString; the alt text is ignored.
   */
  public boolean equals( HsmUrlData data )
  {
    return this.toString().equals( data.toString() );
  }

  public String getAlt()
  {
    return alt_;
  }

  /**
   * A MalformedURLException from either URL constructor is wrapped in an HsmException with a fixed
   * code.
   */
  public URL getUrl( URL myUrl ) throws HsmException
  {
    try
    {
      // **************************************************
      // gif画像はJARファイルから読み込む
      // それ以外はmyUrlを基準にする
      // **************************************************
      if ( url_.endsWith(".gif") )
      {
      	return new URL( HsmDocument.getJarCodeUrl(), url_ );
	  }
	  else
      {
        return new URL( myUrl, url_);
      }
    }
    catch (MalformedURLException ex)
    {
      throw new HsmException(415989778, ex);
    }
  }

  public void setAlt(String alt)
  {
    alt_ = alt;
  }

  public void setUrl(String str)
  {
    url_ = str;
  }

  public String toString()
  {
    return url_;
  }
}
