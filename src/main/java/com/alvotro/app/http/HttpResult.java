/*
 * Holds the status code and body text of one HTTP response, filled in by the POST tasks.
 */
package com.alvotro.app.http;

public class HttpResult
{
  private int statusCode;
  private String body;

  public int getStatusCode()
  {
    return statusCode;
  }

  public void setStatusCode(int statusCode)
  {
    this.statusCode = statusCode;
  }

  public void setBody(String body)
  {
    this.body = body;
  }

  public String getBody()
  {
    return body;
  }
}
