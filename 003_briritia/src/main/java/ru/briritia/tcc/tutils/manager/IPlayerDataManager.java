/*
 * Declares per-player storage of chest and key balances, keyed by player name, with reads,
 * absolute sets, additions and withdrawals, plus saveData and loadData to persist everything.
 */
package ru.briritia.tcc.tutils.manager;

import java.util.List;
import java.util.Map;

import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;

public interface IPlayerDataManager {

    List<String> getAllPlayers();

    /**
     * Raw Map types leave key and value types to implementations.
     */
    Map getChestData(String playerName);
    Map getKeyData(String playerName);

    int getChestBalance(String playerName, TChest chest);
    int getKeyBalance(String playerName, TKey key);

    void setChestBalance(String playerName, TChest chest, int balance);
    void setKeyBalance(String playerName, TKey key, int balance);

    int addChestBalance(String playerName, TChest chest, int amount);
    int addKeyBalance(String playerName, TKey key, int amount);

    int withdrawChestBalance(String playerName, TChest chest, int amount);
    int withdrawKeyBalance(String playerName, TKey key, int amount);

    void saveData();

    void loadData();

}
