package com.raldevia.kuna.account;

import com.raldevia.kuna.AppRunner;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;

/** The start the account screens' tests share: the stand-in cloud with account.json, bob logged in. */
public abstract class AccountSession {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    // Config is reset before the server starts and before login, so the login writes into fresh
    // state.
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/account.json");
    AppRunner.logIn("bob@example.com", "secret2");
  }

  @After
  public void tearDown() throws Exception {
    // AppRunner.stop lets the session's requests finish before the server goes away.
    AppRunner.stop(server);
  }
}
