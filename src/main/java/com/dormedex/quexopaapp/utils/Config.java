/*
 * Constants for uploads: the endpoint url and a directory name string.
 */
package com.dormedex.quexopaapp.utils;

public class Config {


    // File upload url
    public static final String FILE_UPLOAD_URL = "https://upload-server.example/Brand/webservice/roadshow_activity.php";
 
    public static final String IMAGE_DIRECTORY_NAME = "Android File Upload";
 
}
