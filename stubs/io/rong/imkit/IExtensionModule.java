// Stand-in for the chat SDK (IMKit 2.x): a plug-in that registers its message types and
// providers in onInit and hears each connection.
package io.rong.imkit;

public interface IExtensionModule {
    void onInit(String appKey);

    void onConnect(String token);
}
