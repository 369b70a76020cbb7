// Stand-in for AgentWeb's (old API) com.just.library.JsInterfaceHolder.
package com.just.library;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
