// Stand-in for Bukkit's server and plugin manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String,Player> online = new HashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    public static Bukkit getPluginManager(){
        return new Bukkit();
    }
    public void registerEvents(Listener listener,JavaPlugin plugin){
        listeners.add(listener);
    }
    public static Player getPlayer(String name){
        return online.get(name.toLowerCase());
    }
    public static Player join(String name) throws Exception{
        Player player = new Player(name,online.containsKey(name.toLowerCase()));
        online.put(name.toLowerCase(),player);
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(method.isAnnotationPresent(EventHandler.class)){
                    method.invoke(listener,new PlayerJoinEvent(player));
                }
            }
        }
        return player;
    }
}
