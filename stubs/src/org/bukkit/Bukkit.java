// Stand-in for Bukkit's server and plugin manager, with a console in main.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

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
        // Played-before is true only if the same name, ignoring case, joined earlier in this run,
        // whereas Bukkit reads it from saved player data.
        Player player = new Player(name,online.containsKey(name.toLowerCase()));
        online.put(name.toLowerCase(),player);
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(method.isAnnotationPresent(EventHandler.class)){
                    // Every annotated method gets a PlayerJoinEvent whatever its parameter type,
                    // unlike Bukkit, which dispatches by event type.
                    method.invoke(listener,new PlayerJoinEvent(player));
                }
            }
        }
        return player;
    }
    public static void main(String[] args) throws Exception{
        Map<String,?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        Map<String,Map<String,String>> commands = (Map)yml.get("commands");
        JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        for(Scanner in = new Scanner(System.in); in.hasNextLine();){
            String line = in.nextLine();
            String[] words = line.split(" ");
            String name = words.length > 1 ? words[1] : "";
            CommandSender sender = words[0].equals("console") ? new CommandSender() : getPlayer(words[0]);
            if(words.length == 2 && words[0].equals("join")){
                join(name);
            }else if(words[0].equals("op") && getPlayer(name) != null){
                getPlayer(name).setOp(true);
            }else if(sender != null && commands.containsKey(name)){
                if(!plugin.onCommand(sender,() -> name,name,Arrays.copyOfRange(words,2,words.length))){
                    sender.sendMessage(commands.get(name).get("usage").replace("<command>",name));
                }
            }else{
                System.out.println("Unknown player or command: " + line);
            }
        }
    }
}
