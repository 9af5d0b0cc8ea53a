/*
 * Keeps a nickname for each player in a names.yml Config, keyed by the player's UUID string,
 * applies it on join and lets players change it through three commands. onEnable has to run first,
 * because it creates the shared static config that onPlayerJoin, setName and onCommand all read
 * and write. An empty string value means no nickname, so the player's real name stays shown.
 * Stored names keep their raw '&' codes and are colour-translated only when set as display and
 * tab-list names.
 */
package xyz.ixsavel.customnickname;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomNickName extends JavaPlugin implements Listener {

    /**
     * Static so that setName can be called without a plugin instance; it is null until onEnable
     * runs.
     */
    public static Config nameConfig;

    @Override
    public void onEnable() {
        nameConfig = new Config(this,"names.yml");
        Bukkit.getPluginManager().registerEvents(this,this);
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // Seeds an empty entry for a UUID without one, so the getString lookups below have a key
        // to read.
        if(!nameConfig.contains(String.valueOf(player.getUniqueId()))){
            nameConfig.addDefault(String.valueOf(player.getUniqueId()),"");
            nameConfig.save();
        }
        if(player.hasPlayedBefore()){
            // Only a non-empty stored name is applied; an empty one leaves Bukkit's own display
            // name in place.
            if(!nameConfig.getString(String.valueOf(player.getUniqueId())).equalsIgnoreCase("")){
                player.setDisplayName(ChatColor.translateAlternateColorCodes('&',nameConfig.getString(String.valueOf(player.getUniqueId()))));
                player.setPlayerListName(ChatColor.translateAlternateColorCodes('&',nameConfig.getString(String.valueOf(player.getUniqueId()))));
            }
        }else{
            nameConfig.addDefault(String.valueOf(player.getUniqueId()),"");
            nameConfig.save();
        }
        nameConfig.save();
    }
    public static void setName(Player player,String name){
        // Example: for player Steve, name "&a%name%_x" is stored as "&aSteve_x".
        String setTo = name.replace("%name%",player.getName());
        nameConfig.set(String.valueOf(player.getUniqueId()), setTo);
        nameConfig.save();
        // The display name read here is still the old one, because the new one is set on the next
        // line.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"[CustomNickName] Change name <" + player.getDisplayName() + "> to <" + setTo + ">"));
        player.setDisplayName(ChatColor.translateAlternateColorCodes('&', nameConfig.getString(String.valueOf(player.getUniqueId()))));
        player.setPlayerListName(ChatColor.translateAlternateColorCodes('&',nameConfig.getString(String.valueOf(player.getUniqueId()))));
    }
    @Override
    public void onDisable() {

    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(command.getName().equalsIgnoreCase("nick-default")){
            if(sender instanceof Player){
                // Writing the empty marker means later joins leave the real name shown.
                nameConfig.set(String.valueOf(((Player)sender).getUniqueId()),"");
                nameConfig.save();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"[CustomNickName] Change name <" + ((Player) sender).getDisplayName() + "> to <" + sender.getName() + ">"));
                ((Player)sender).setDisplayName(sender.getName());
                ((Player)sender).setPlayerListName(sender.getName());
                return true;
            }else{
                sender.sendMessage("You are not player!");
                return true;
            }
        }
        if(command.getName().equalsIgnoreCase("nick")){
            // Returning false makes Bukkit show the command's usage message from plugin.yml.
            if(!sender.hasPermission("customnickname.nick")){
                return false;
            }
            if(sender instanceof Player){
                if(args.length == 1){
                    setName((Player) sender,args[0]);
                    return true;
                }else{
                    sender.sendMessage("Usage : /nick <Name>");
                    sender.sendMessage("If you want to give nick name to anyone,please use /setnick");
                    return true;
                }
            }else{
                // Console and other non-player senders end here, since /nick only renames the
                // sender.
                sender.sendMessage(ChatColor.RED+"You don't have permission.");
                return true;
            }
        }
        if(command.getName().equalsIgnoreCase("setnick")){
            if(!sender.hasPermission("customnickname.setnick")){
                return false;
            }
            if(args.length == 2){
                // Bukkit.getPlayer only finds players who are online, so offline targets get the
                // unknown-player reply.
                if(Bukkit.getPlayer(args[0]) != null){
                    setName(Bukkit.getPlayer(args[0]),args[1]);
                    return true;
                }else{
                    sender.sendMessage(ChatColor.RED+"Unknown player");
                    return true;
                }
            }else{
                sender.sendMessage("Usage : /setnick <Player> <Name>");
                return true;
            }
        }
        // Any other command routed to this plugin is reported as unhandled.
        return false;
    }
}
