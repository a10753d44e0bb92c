/*
 * Sends one log message through a chain of interceptors, then to the Android log and a global
 * callback. printer wraps the type, tag and text in a LoggStructure and passes it to each
 * interceptor that accepts the call's type. Each result is fed to the next interceptor, so an
 * interceptor can rewrite the tag, the text or the type. The final structure picks the Log level
 * and is then handed to GlobalCallback. The add, remove and clear methods change the interceptor
 * list that printer walks.
 */
package me.logg.printer;

import android.util.Log;

import java.util.List;

import me.logg.config.LoggConfiguration;
import me.logg.interceptor.Interceptor;
import me.logg.interceptor.LoggInterceptor;
import me.logg.interceptor.LoggStructure;
import me.logg.interceptor.callback.GlobalCallback;

/**
 * 默认的输出器接口实现类
 * 输出管理
 *
 */

public class DefaultPrinter implements  Printer{

    /**
     * Interceptors in the order they run; taken from the configuration, and when null, printer
     * skips interception.
     */
    private List<LoggInterceptor> interceptors;

   public DefaultPrinter(LoggConfiguration configuration){
        this.interceptors=configuration.getInterceptors();
    }
    @Override
    public void printer(Type type, String tag, String object) {
        //构建一个日志信息结构体
        LoggStructure loggStructure=new LoggStructure(type,tag,object,null);
        //读取所有的拦截器，进行拦截工作。
        List<LoggInterceptor> responseInterceptors=interceptors;
        if(responseInterceptors!=null){
            for (Interceptor interceptor:responseInterceptors
                 ) {
                // Acceptance is checked against the type passed to printer, not against any type
                // an earlier interceptor set.
                if(interceptor.isLoggable(type)){
                    loggStructure=interceptor.intercept(loggStructure);
                    // An interceptor returning null, or a structure with a null tag or text, ends
                    // the call with NullPointerException before anything is logged or sent to the
                    // callback.
                    if(loggStructure==null){
                        throw new NullPointerException();
                    }else  if(loggStructure.getTag()==null){
                        throw new NullPointerException();
                    }else  if(loggStructure.getObject()==null){
                        throw new NullPointerException();
                    }
                }
            }
        }

        // The level comes from the structure after interception; J and X are written at debug
        // level, and a type with no case here is not logged but still reaches the callback.
        switch (loggStructure.getType()){
            case V:
                Log.v(loggStructure.getTag(),loggStructure.getObject());
                break;
            case D:
                Log.d(loggStructure.getTag(),loggStructure.getObject());
                break;
            case I:
                Log.i(loggStructure.getTag(),loggStructure.getObject());
                break;
            case W:
                Log.w(loggStructure.getTag(),loggStructure.getObject());
                break;
            case E:
                Log.e(loggStructure.getTag(),loggStructure.getObject());
                break;
            case WTF:
                Log.wtf(loggStructure.getTag(),loggStructure.getObject());
                break;
            case J:
                Log.d(loggStructure.getTag(),loggStructure.getObject());
                break;
            case X:
                Log.d(loggStructure.getTag(),loggStructure.getObject());
                break;
        }
        //数据回传到回调接口中
        GlobalCallback.getInstance().printerAll(loggStructure.getType(),loggStructure.getTag(),loggStructure.getObject());
    }

    public void addInterceptor(LoggInterceptor interceptor) {
        // Null is ignored; a new interceptor is appended, so it runs after those already present.
        if(interceptor!=null){
            interceptors.add(interceptor);
        }
    }

    public void removeInterceptor(LoggInterceptor interceptor) {
        if(interceptor!=null){
            // List.remove drops only the first entry equal to the argument.
            interceptors.remove(interceptor);
        }
    }

    public void clearInterceptors() {
        // Afterwards printer passes messages through without interception.
        interceptors.clear();
    }
}
